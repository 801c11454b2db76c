// Stand-in for Minecraft's dialog input control: the type that groups the four controls.
package net.minecraft;

public sealed interface InputControl permits class_11442, class_11444, class_11440, class_11437 {
}
