// Stand-in for Minecraft's multi-action dialog (intermediary name kept).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_11426(class_11417 common, List<class_11519> actions, Optional<class_11519> exitAction, int columns) implements Dialog {
}
