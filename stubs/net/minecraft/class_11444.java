// Stand-in for Minecraft's text input (intermediary name kept).
package net.minecraft;

import java.util.Optional;

public record class_11444(int width, class_2561 label, boolean labelVisible, String initial, int maxLength, Optional<?> multiline) implements InputControl {
}
