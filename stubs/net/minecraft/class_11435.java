// Stand-in for Minecraft's plain message dialog body (intermediary name kept).
package net.minecraft;

public record class_11435(class_2561 contents, int width) implements class_11432 {
}
