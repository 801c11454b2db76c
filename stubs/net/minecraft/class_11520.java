// Stand-in for Minecraft's dialog after-action (intermediary name kept); the stand-in client does not read it.
package net.minecraft;

public enum class_11520 {
    field_60962
}
