// Stand-in for Minecraft's custom click action packet (intermediary names kept), which a client sends for a custom action.
package net.minecraft;

import java.util.Optional;

public record class_11411(class_2960 comp_4294, Optional<class_2520> comp_4295) {
}
