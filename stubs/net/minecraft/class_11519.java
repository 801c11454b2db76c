// Stand-in for Minecraft's dialog action button (intermediary name kept).
package net.minecraft;

import java.util.Optional;

public record class_11519(class_11416 button, Optional<DialogAction> action) {
}
