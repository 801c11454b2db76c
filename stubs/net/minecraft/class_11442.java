// Stand-in for Minecraft's single option input (intermediary names kept).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_11442(int width, List<class_11443> entries, class_2561 label, boolean labelVisible) implements InputControl {
    public record class_11443(String id, Optional<class_2561> display, boolean initial) {
    }
}
