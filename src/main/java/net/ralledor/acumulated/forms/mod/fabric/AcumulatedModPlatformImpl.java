/*
 * Exposes Fabric's mod-loaded check and the server stored by AcumulatedFabric at server start,
 * which is null until then.
 */
package net.ralledor.acumulated.forms.mod.fabric;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class AcumulatedModPlatformImpl {
    public static boolean isModLoaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    public static MinecraftServer getServer() {
        return server;
    }

    public static MinecraftServer server;
}
