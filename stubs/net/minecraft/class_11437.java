// Stand-in for Minecraft's boolean input (intermediary name kept).
package net.minecraft;

public record class_11437(class_2561 label, boolean initial, String onTrue, String onFalse) implements InputControl {
}
