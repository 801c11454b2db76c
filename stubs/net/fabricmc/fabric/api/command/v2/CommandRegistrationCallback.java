// Stand-in for Fabric API's CommandRegistrationCallback; the stand-in server has no registries to build commands
// with, so the build context it passes is null.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    void register(CommandDispatcher<class_2168> dispatcher, Object buildContext, class_2170.Selection selection);
}
