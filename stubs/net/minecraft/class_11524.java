// Stand-in for Minecraft's dynamic custom dialog action (intermediary name kept): the inputs go with the id.
package net.minecraft;

import java.util.Optional;

public record class_11524(class_2960 id, Optional<class_2487> additions) implements DialogAction {
}
