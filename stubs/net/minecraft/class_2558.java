// Stand-in for Minecraft's click event (intermediary name kept), with its custom action.
package net.minecraft;

import java.util.Optional;

public interface class_2558 {
    record class_11506(class_2960 id, Optional<class_2520> payload) implements class_2558 {
    }
}
