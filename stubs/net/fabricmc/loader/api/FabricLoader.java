// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path for the mod's id, mixin configurations and
// main entrypoints, and creates and calls those entrypoints. The Floodgate stand-in in stubs/ counts as a mod present.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> mods = new HashSet<>(Set.of("floodgate"));
    private final List<String> mixinConfigs = new ArrayList<>();
    private final List<String> entrypoints = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(mod.get("id").getAsString());
                    mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
                    mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(entrypoint -> entrypoints.add(entrypoint.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Fabric's development environment is set by the system property fabric.development. */
    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public List<String> getMixinConfigs() {
        return mixinConfigs;
    }

    public void initializeMods() throws ReflectiveOperationException {
        for (String entrypoint : entrypoints) ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
    }
}
