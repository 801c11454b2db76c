// Stand-in for Minecraft's common dialog data (intermediary name kept).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_11417(class_2561 title, Optional<class_2561> externalTitle, boolean canCloseWithEscape, boolean pause,
                          class_11520 afterAction, List<class_11432> body, List<class_11424> inputs) {
}
