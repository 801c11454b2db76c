// Stand-in for Floodgate's API: it knows which online players are Bedrock players, and shows at the console the
// forms it is handed and their closing.
package org.geysermc.floodgate.api;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.geysermc.cumulus.form.Form;

public class FloodgateApi {
    private static final FloodgateApi INSTANCE = new FloodgateApi();
    private final Set<UUID> players = ConcurrentHashMap.newKeySet();

    public static FloodgateApi getInstance() {
        return INSTANCE;
    }

    /** A Bedrock player joins (the stand-in server's part). */
    public void addPlayer(UUID uuid) {
        players.add(uuid);
    }

    public boolean isFloodgatePlayer(UUID uuid) {
        return players.contains(uuid);
    }

    public boolean sendForm(UUID uuid, Form form) {
        System.out.println("[Floodgate] " + form.getClass().getSimpleName() + " '" + form.title() + "' sent to " + uuid);
        return true;
    }

    public boolean closeForm(UUID uuid) {
        System.out.println("[Floodgate] form closed for " + uuid);
        return true;
    }
}
