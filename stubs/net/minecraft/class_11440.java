// Stand-in for Minecraft's number range input (intermediary names kept).
package net.minecraft;

import java.util.Optional;

public record class_11440(int width, class_2561 label, String labelFormat, class_11441 range) implements InputControl {
    public record class_11441(float start, float end, Optional<Float> initial, Optional<Float> step) {
    }
}
