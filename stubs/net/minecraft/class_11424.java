// Stand-in for Minecraft's dialog input (intermediary name kept): a key and its control.
package net.minecraft;

public record class_11424(String key, InputControl control) {
}
