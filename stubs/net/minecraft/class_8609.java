// Stand-in for Minecraft's common server packet listener (intermediary name kept), the target of the mod's mixin.
package net.minecraft;

public abstract class class_8609 {
    static {
        // The static initialiser that the mixin extends at its end.
    }

    public void handleCustomClickAction(class_11411 packet) {
        // The game has no handling of its own for custom actions; mods add theirs here.
    }
}
