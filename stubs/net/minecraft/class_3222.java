// Stand-in for Minecraft's server player (intermediary names kept), joined with the part of the game client that
// shows a dialog at the console and answers it: a button's custom action goes back as a class_11411 packet.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.authlib.GameProfile;

public class class_3222 {
    public final GameProfile profile;
    /** The listener that the client's packets reach: play, or configuration. */
    public class_8609 connection = new class_3244(this);
    private Dialog dialog;

    public class_3222(GameProfile profile) {
        this.profile = profile;
    }

    public java.util.UUID method_5667() {
        return profile.getId();
    }

    public void method_64398(class_2561 message) {
        System.out.println("[Chat] " + message);
    }

    public void method_7346() {
        dialog = null;
        System.out.println("[Screen closed]");
    }

    public void method_71753(class_6880<?> holder) {
        dialog = (Dialog) holder.value();
        System.out.println("[Dialog] " + dialog.common().title());
        dialog.common().body().forEach(body -> System.out.println("  " + ((class_11435) body).contents()));
        for (class_11424 input : dialog.common().inputs()) System.out.println("  <" + input.key() + "> " + describe(input.control()));
        List<class_11519> actions = dialog.actions();
        for (int i = 0; i < actions.size(); i++) System.out.println("  [" + i + "] " + actions.get(i).button().label());
        dialog.exitAction().ifPresent(exit -> System.out.println("  [exit] " + exit.button().label()));
    }

    private static String describe(InputControl control) {
        return switch (control) {
            case class_11442 options -> options.label() + ": " + options.entries().stream()
                    .map(entry -> entry.id() + "=" + entry.display().orElse(null) + (entry.initial() ? " (chosen)" : "")).toList();
            case class_11444 text -> text.label() + ": \"" + text.initial() + "\"";
            case class_11440 range -> range.label() + ": " + range.range().start() + " to " + range.range().end() + ", "
                    + range.range().initial().orElse(range.range().start());
            case class_11437 toggle -> toggle.label() + ": " + toggle.initial();
        };
    }

    /** The client: "click N key=value …" presses the Nth action button, "exit" the exit button. */
    public void press(String line) {
        String[] words = line.split(" ");
        Optional<class_11519> button = Optional.empty();
        if (dialog != null && words[0].equals("exit")) button = dialog.exitAction();
        else if (dialog != null && words[0].equals("click") && words.length > 1 && words[1].matches("\\d+") && Integer.parseInt(words[1]) < dialog.actions().size())
            button = Optional.of(dialog.actions().get(Integer.parseInt(words[1])));
        if (button.isEmpty()) {
            System.out.println("No such button.");
            return;
        }
        Map<String, String> typed = new HashMap<>();
        for (int i = 2; i < words.length; i++) {
            String[] keyAndValue = words[i].split("=", 2);
            typed.put(keyAndValue[0], keyAndValue[1]);
        }
        List<class_11424> inputs = dialog.common().inputs();
        if (words[0].equals("exit")) dialog = null;
        DialogAction action = button.get().action().orElse(null);
        // In the game the client sends this packet over the network and the server handles it
        // later; here the listener gets it at once, within this call.
        if (action instanceof class_11525 click && click.event() instanceof class_2558.class_11506 custom)
            connection.handleCustomClickAction(new class_11411(custom.id(), custom.payload()));
        else if (action instanceof class_11524 dynamic) {
            class_2487 values = new class_2487();
            for (class_11424 input : inputs) values.put(input.key(), value(input.control(), typed.get(input.key())));
            connection.handleCustomClickAction(new class_11411(dynamic.id(), Optional.of(values)));
        }
    }

    /** What the client sends for an input: the typed value, or else the input's initial value. */
    private static class_2520 value(InputControl control, String typed) {
        return switch (control) {
            case class_11444 text -> new class_2520.StringTag(typed != null ? typed : text.initial());
            case class_11442 options -> new class_2520.StringTag(typed != null ? typed : options.entries().stream()
                    .filter(class_11442.class_11443::initial).findFirst().orElse(options.entries().getFirst()).id());
            case class_11440 range -> new class_2520.NumberTag(typed != null ? Float.parseFloat(typed) : range.range().initial().orElse(range.range().start()));
            case class_11437 toggle -> new class_2520.NumberTag((byte) ((typed != null ? Boolean.parseBoolean(typed) : toggle.initial()) ? 1 : 0));
        };
    }
}
