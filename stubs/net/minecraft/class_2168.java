// Stand-in for Minecraft's command source (intermediary name kept): a player's.
package net.minecraft;

public record class_2168(class_3222 player) {
    public class_3222 method_44023() {
        return player;
    }
}
