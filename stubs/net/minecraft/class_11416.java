// Stand-in for Minecraft's dialog button data (intermediary name kept).
package net.minecraft;

public record class_11416(class_2561 label, int width) {
}
