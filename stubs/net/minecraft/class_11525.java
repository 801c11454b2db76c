// Stand-in for Minecraft's static dialog action (intermediary name kept): a click event.
package net.minecraft;

public record class_11525(class_2558 event) implements DialogAction {
}
