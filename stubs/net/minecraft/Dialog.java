// Stand-in for Minecraft's dialog: the type that groups class_11426 and class_11428, as the stand-in client reads them.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public interface Dialog {
    class_11417 common();

    List<class_11519> actions();

    Optional<class_11519> exitAction();
}
