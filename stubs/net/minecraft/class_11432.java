// Stand-in for Minecraft's dialog body element (intermediary name kept).
package net.minecraft;

public interface class_11432 {
}
