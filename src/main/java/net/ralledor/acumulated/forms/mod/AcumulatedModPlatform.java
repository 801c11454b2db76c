/*
 * Static platform hooks that check whether a mod is loaded and return the running server. Each
 * delegates directly to the fabric AcumulatedModPlatformImpl.
 */
package net.ralledor.acumulated.forms.mod;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.server.MinecraftServer;
import net.ralledor.acumulated.forms.mod.fabric.AcumulatedModPlatformImpl;

public class AcumulatedModPlatform {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean isModLoaded(String mod) {
        return AcumulatedModPlatformImpl.isModLoaded(mod);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static MinecraftServer getServer() {
        return AcumulatedModPlatformImpl.getServer();
    }
}
