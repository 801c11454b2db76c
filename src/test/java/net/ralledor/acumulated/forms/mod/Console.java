/*
 * Sets the development flag and initialises the mods, and runs actions with System.out and
 * System.err sent into one buffer, returning what they printed; type feeds console lines to a
 * server through the same capture.
 */
package net.ralledor.acumulated.forms.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** Starts the stand-in server as its main does, and returns what its console and the mod's log print. */
class Console {
    static void loadMods(boolean development) throws ReflectiveOperationException {
        System.setProperty("fabric.development", String.valueOf(development));
        FabricLoader.getInstance().initializeMods();
    }

    static String run(Runnable action) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Error output lands in the same buffer, so stack traces show up in the returned text;
        // finally puts both streams back even when the action throws.
        System.setErr(System.out);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    static String type(MinecraftServer server, String... lines) {
        return run(() -> {
            for (String line : lines) server.handle(line);
        });
    }
}
