/*
 * Delivers Cumulus forms to players in one of two ways. Players that Floodgate reports as Bedrock
 * players get the form sent through Floodgate; anyone else is resolved through the server from
 * AcumulatedModPlatform and shown a dialog built from the form. The private openForm converts
 * modal, simple and custom forms into dialog objects whose buttons carry actions from
 * CustomClickActions. OPEN_FORMS records the last form opened per player on the dialog path, and
 * closeForm checks it before closing.
 */
package net.ralledor.acumulated.forms.mod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_11416;
import net.minecraft.class_11417;
import net.minecraft.class_11424;
import net.minecraft.class_11426;
import net.minecraft.class_11428;
import net.minecraft.class_11432;
import net.minecraft.class_11435;
import net.minecraft.class_11437;
import net.minecraft.class_11440;
import net.minecraft.class_11442;
import net.minecraft.class_11444;
import net.minecraft.class_11519;
import net.minecraft.class_11520;
import net.minecraft.class_11524;
import net.minecraft.class_11525;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.ralledor.acumulated.api.forms.AcumulatedApi;

import org.geysermc.cumulus.component.ButtonComponent;
import org.geysermc.cumulus.component.Component;
import org.geysermc.cumulus.component.impl.DropdownComponentImpl;
import org.geysermc.cumulus.component.impl.InputComponentImpl;
import org.geysermc.cumulus.component.impl.LabelComponentImpl;
import org.geysermc.cumulus.component.impl.SliderComponentImpl;
import org.geysermc.cumulus.component.impl.StepSliderComponentImpl;
import org.geysermc.cumulus.component.impl.ToggleComponentImpl;
import org.geysermc.cumulus.form.Form;
import org.geysermc.cumulus.form.impl.custom.CustomFormImpl;
import org.geysermc.cumulus.form.impl.modal.ModalFormImpl;
import org.geysermc.cumulus.form.impl.simple.SimpleFormImpl;
import org.geysermc.floodgate.api.FloodgateApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AcumulatedMod implements AcumulatedApi {
    /**
     * Shared static map keyed by player UUID, written only by the dialog path; a second form
     * opened for the same player replaces the earlier entry.
     */
    public static final Map<UUID, Form> OPEN_FORMS = new ConcurrentHashMap<>();
    public static final Logger LOGGER = LoggerFactory.getLogger("Acumulated");

    /**
     * If a non-Bedrock player is not found on the server, the call does nothing.
     */
    @Override
    public void openForm(UUID uuid, Form form) {
        if (isBedrockPlayer(uuid)) FloodgateApi.getInstance().sendForm(uuid, form);
        else {
            class_3222 player = AcumulatedModPlatform.getServer().method_3760().method_14602(uuid);
            if (player != null) openForm(player, form);
        }
    }

    /**
     * Follows the same routing as openForm. On the dialog path, method_7346 runs only when
     * OPEN_FORMS has an entry for the UUID, so a player never sent a form here is not touched.
     */
    @Override
    public void closeForm(UUID uuid) {
        if (isBedrockPlayer(uuid)) FloodgateApi.getInstance().closeForm(uuid);
        else {
            class_3222 player = AcumulatedModPlatform.getServer().method_3760().method_14602(uuid);
            if (player != null) if (OPEN_FORMS.containsKey(uuid)) player.method_7346();
        }
    }


    /**
     * Each branch passes the form title with the same header arguments and gives every dialog an
     * Exit button bound to CustomClickActions.CLOSE. Body text uses width 200 and buttons use
     * width 150, except Submit, which uses 200.
     */
    private static void openForm(class_3222 player, Form form) {
        Object dialog;
        // The two modal buttons carry payloads 1 and 2, so a response can tell button1 from
        // button2.
        if (form instanceof ModalFormImpl modalForm) {
            dialog = new class_11426(
                    new class_11417(class_2561.method_43470(form.title()), Optional.empty(), true, false, class_11520.field_60962, List.of(new class_11435(class_2561.method_43470(modalForm.content()), 200)), List.of()),
                    List.of(new class_11519(new class_11416(class_2561.method_43470(modalForm.button1()), 150), Optional.of(new class_11525(CustomClickActions.MODAL_BUTTON1))), new class_11519(new class_11416(class_2561.method_43470(modalForm.button2()), 150), Optional.of(new class_11525(CustomClickActions.MODAL_BUTTON2)))),
                    Optional.of(new class_11519(new class_11416(class_2561.method_43470("Exit"), 150), Optional.of(new class_11525(CustomClickActions.CLOSE)))), 1
            );
        } else if (form instanceof SimpleFormImpl simpleForm) {
            List<class_11519> buttons = new ArrayList<>();
            // id starts at -1 and is incremented before the null check, so it always equals the
            // button's index. For buttons [A, null, C] the payloads are 0 and 2, and the null slot
            // still uses index 1.
            int id = -1;
            for (ButtonComponent buttonComponent : simpleForm.buttons()) {
                id++;
                if (buttonComponent == null) continue;
                buttons.add(new class_11519(new class_11416(class_2561.method_43470(buttonComponent.text()), 150), Optional.of(new class_11525(CustomClickActions.getSimpleButton(id)))));
            }
            dialog = new class_11426(
                    new class_11417(class_2561.method_43470(form.title()), Optional.empty(), true, false, class_11520.field_60962, List.of(new class_11435(class_2561.method_43470(simpleForm.content()), 200)), List.of()),
                    buttons,
                    Optional.of(new class_11519(new class_11416(class_2561.method_43470("Exit"), 150), Optional.of(new class_11525(CustomClickActions.CLOSE)))), 1
            );
        } else if (form instanceof CustomFormImpl customForm) {
            List<class_11432> labels = new ArrayList<>();
            List<class_11424> inputs = new ArrayList<>();
            // id advances for every component, including labels and unrecognised types, so an
            // input's key is its position in content(). For [label, input, toggle] the keys are
            // "1" and "2".
            int id = 0;
            for (Component component : customForm.content()) {
                if (component instanceof DropdownComponentImpl dropdownComponent) {
                    // Entries are keyed by option index as a string, and only the index equal to
                    // defaultOption is flagged. With options [a, b, c] and default 1, entry "1" is
                    // flagged.
                    int optionId = 0;
                    List<class_11442.class_11443> entries = new ArrayList<>();
                    for (String option : dropdownComponent.options()) {
                        entries.add(new class_11442.class_11443(String.valueOf(optionId), Optional.of(class_2561.method_43470(option)), optionId == dropdownComponent.defaultOption()));
                        optionId++;
                    }
                    inputs.add(new class_11424(String.valueOf(id), new class_11442(150, entries, class_2561.method_43470(component.text()), !component.text().isEmpty())));
                } else if (component instanceof InputComponentImpl inputComponent) {
                    inputs.add(new class_11424(String.valueOf(id), new class_11444(150, class_2561.method_43470(component.text()), !component.text().isEmpty(), inputComponent.defaultText(), 1000, Optional.empty())));
                } else if (component instanceof LabelComponentImpl) {
                    // Labels go into the body list and get no key.
                    labels.add(new class_11435(class_2561.method_43470(component.text()), 200));
                } else if (component instanceof SliderComponentImpl sliderComponent) {
                    inputs.add(new class_11424(String.valueOf(id), new class_11440(150, class_2561.method_43470(component.text()), "%1$s: %2$s", new class_11440.class_11441(sliderComponent.getMin(), sliderComponent.getMax(), Optional.of(sliderComponent.defaultValue()), Optional.of(sliderComponent.step())))));
                } else if (component instanceof StepSliderComponentImpl stepSliderComponent) {
                    // Step sliders are built exactly like dropdowns, with defaultStep choosing the
                    // flagged entry.
                    int optionId = 0;
                    List<class_11442.class_11443> entries = new ArrayList<>();
                    for (String option : stepSliderComponent.steps()) {
                        entries.add(new class_11442.class_11443(String.valueOf(optionId), Optional.of(class_2561.method_43470(option)), optionId == stepSliderComponent.defaultStep()));
                        optionId++;
                    }
                    inputs.add(new class_11424(String.valueOf(id), new class_11442(150, entries, class_2561.method_43470(component.text()), !component.text().isEmpty())));
                } else if (component instanceof ToggleComponentImpl toggleComponent) {
                    inputs.add(new class_11424(String.valueOf(id), new class_11437(class_2561.method_43470(component.text()), toggleComponent.defaultValue(), "True", "False")));
                }
                id++;
            }
            // The single Submit button carries acumulated:custom_response with no payload, unlike
            // the modal and simple buttons.
            dialog = new class_11426(
                    new class_11417(class_2561.method_43470(form.title()), Optional.empty(), true, false, class_11520.field_60962, labels, inputs),
                    List.of(new class_11519(new class_11416(class_2561.method_43470("Submit"), 200), Optional.of(new class_11524(class_2960.method_60655("acumulated", "custom_response"), Optional.empty())))),
                    Optional.of(new class_11519(new class_11416(class_2561.method_43470("Exit"), 150), Optional.of(new class_11525(CustomClickActions.CLOSE)))), 1
            );
        } else
            dialog = new class_11428(new class_11417(class_2561.method_43470(form.title()), Optional.empty(), true, false, class_11520.field_60962, List.of(new class_11435(class_2561.method_43470("You have found the unknown form screen. This can appear in 2 ways, either a form type hasn't been implemented, or someone extended Form. If someone extended Form, please tell them to never again extend Form."), 200)), List.of()), new class_11519(new class_11416(class_2561.method_43470("Exit"), 150), Optional.of(new class_11525(CustomClickActions.CLOSE))));
        // Any other Form implementation gets a notice dialog with only an Exit button. The form is
        // recorded before the dialog is shown, so closeForm treats it as open in every branch,
        // that notice included.
        OPEN_FORMS.put(player.method_5667(), form);
        // dialog is typed Object, so the value built by class_6880.method_40223 is cast raw before
        // it is handed to the player.
        player.method_71753((class_6880) class_6880.method_40223(dialog));
    }

    /**
     * Floodgate is asked only when the floodgate mod is loaded. Without it, every player takes the
     * dialog path and FloodgateApi is never called from this class.
     */
    private static boolean isBedrockPlayer(UUID uuid) {
        if (AcumulatedModPlatform.isModLoaded("floodgate")) return FloodgateApi.getInstance().isFloodgatePlayer(uuid);
        return false;
    }
}
