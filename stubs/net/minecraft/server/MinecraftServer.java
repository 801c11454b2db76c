// Stand-in for Minecraft's dedicated server, started through the stand-in Fabric loader: it initialises the mods, fires
// SERVER_STARTING, registers the commands, and puts one player online, whose console is standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_8610;
import org.geysermc.floodgate.api.FloodgateApi;

public class MinecraftServer {
    public final class_3222 player = new class_3222(new GameProfile(UUID.randomUUID()));
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final PlayerList players = new PlayerList();

    /** Starts the server; a Bedrock player is one known to Floodgate. */
    public MinecraftServer(boolean bedrock) {
        if (bedrock) FloodgateApi.getInstance().addPlayer(player.method_5667());
        ServerLifecycleEvents.SERVER_STARTING.listeners().forEach(listener -> listener.onServerStarting(this));
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(dispatcher, null, class_2170.Selection.DEDICATED));
    }

    /** Arguments: --bedrock makes the player a Bedrock player. */
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().initializeMods();
        MinecraftServer server = new MinecraftServer(List.of(args).contains("--bedrock"));
        System.out.println("Started. Type /command, click N key=value …, exit, or configuration.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) server.handle(line.trim());
    }

    /** One console line: a command, the configuration phase for the player's connection, or a press of a dialog button. */
    public void handle(String line) {
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new class_2168(player));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        } else if (line.equals("configuration")) player.connection = new class_8610(player.profile);
        else if (!line.isEmpty()) player.press(line);
    }

    public PlayerList method_3760() {
        return players;
    }

    /** Stand-in for the server's player list. */
    public class PlayerList {
        public class_3222 method_14602(UUID uuid) {
            return player.method_5667().equals(uuid) ? player : null;
        }
    }
}
