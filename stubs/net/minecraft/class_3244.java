// Stand-in for Minecraft's play-phase packet listener (intermediary names kept).
package net.minecraft;

public class class_3244 extends class_8609 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }
}
