// Stand-in for Minecraft's notice dialog (intermediary name kept): its one button is also what leaving it presses.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_11428(class_11417 common, class_11519 action) implements Dialog {
    @Override
    public List<class_11519> actions() {
        return List.of(action);
    }

    @Override
    public Optional<class_11519> exitAction() {
        return Optional.of(action);
    }
}
