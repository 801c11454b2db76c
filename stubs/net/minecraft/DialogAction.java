// Stand-in for Minecraft's dialog button action: the type that groups class_11525 and class_11524.
package net.minecraft;

public interface DialogAction {
}
