// Stand-in for Minecraft's NBT dynamic ops (intermediary name kept): makes tags.
package net.minecraft;

public enum class_2509 {
    field_11560;

    public class_2520 method_10640(byte value) {
        return new class_2520.NumberTag(value);
    }
}
