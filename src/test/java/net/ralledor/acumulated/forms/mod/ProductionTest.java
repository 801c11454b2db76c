/*
 * Loads the mods with fabric.development false and checks that the server still reaches the
 * platform while the test commands are not registered. It also checks that
 * AcumulatedApi.getInstance looks its implementation up through the thread's context class loader.
 */
package net.ralledor.acumulated.forms.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.server.MinecraftServer;
import net.ralledor.acumulated.api.forms.AcumulatedApi;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see the pom), outside the development environment. */
class ProductionTest {
    @BeforeAll
    static void load() throws ReflectiveOperationException {
        Console.loadMods(false);
    }

    @Test
    void loadsWithoutTheTestCommands() {
        MinecraftServer server = new MinecraftServer(false);
        assertSame(server, AcumulatedModPlatform.getServer());
        assertTrue(Console.type(server, "/acumulated modalTest").contains("Unknown or incomplete command"));
    }

    @Test
    void findsTheApiThroughTheServiceLoader() {
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A loader with no URLs and no parent finds nothing, so the lookup fails; once the old
        // loader is restored it finds AcumulatedMod, so the failure was not remembered, and the
        // found instance is reused.
        thread.setContextClassLoader(new URLClassLoader(new URL[0], null));
        try {
            assertEquals("No API service found for Acumulated.", assertThrows(IllegalStateException.class, AcumulatedApi::getInstance).getMessage());
        } finally {
            thread.setContextClassLoader(loader);
        }
        assertInstanceOf(AcumulatedMod.class, AcumulatedApi.getInstance());
        assertSame(AcumulatedApi.getInstance(), AcumulatedApi.getInstance());
    }
}
