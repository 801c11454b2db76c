/*
 * Adds handling of custom click action packets to a server packet listener through a Mixin. After
 * the vanilla method finishes, the packet's action id is looked up in HANDLERS, and the matching
 * handler receives the sender's UUID and the optional payload. Four handlers are registered once,
 * when the target class is initialized: close, modal, simple and custom responses. Each finds the
 * form kept for that UUID in AcumulatedMod.OPEN_FORMS, turns the payload into a Cumulus result and
 * calls the form's result handler. Invalid payloads are logged and dropped without calling the
 * form's handler.
 */
package net.ralledor.acumulated.forms.mod.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.class_11411;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_8609;
import net.minecraft.class_8610;
import net.ralledor.acumulated.forms.mod.AcumulatedMod;

import org.geysermc.cumulus.component.Component;
import org.geysermc.cumulus.component.DropdownComponent;
import org.geysermc.cumulus.component.InputComponent;
import org.geysermc.cumulus.component.LabelComponent;
import org.geysermc.cumulus.component.SliderComponent;
import org.geysermc.cumulus.component.StepSliderComponent;
import org.geysermc.cumulus.component.ToggleComponent;
import org.geysermc.cumulus.component.util.ComponentType;
import org.geysermc.cumulus.form.Form;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.form.impl.custom.CustomFormImpl;
import org.geysermc.cumulus.form.impl.modal.ModalFormImpl;
import org.geysermc.cumulus.form.impl.simple.SimpleFormImpl;
import org.geysermc.cumulus.response.impl.CustomFormResponseImpl;
import org.geysermc.cumulus.response.impl.ModalFormResponseImpl;
import org.geysermc.cumulus.response.impl.SimpleFormResponseImpl;
import org.geysermc.cumulus.response.result.FormResponseResult;
import org.geysermc.cumulus.util.AbsentComponent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8609.class)
public class ServerCommonPacketListenerImplMixin {
    // Custom click action handlers keyed by action id, called with the player's UUID and the optional payload
    private static final Map<class_2960, BiConsumer<UUID, Optional<class_2520>>> HANDLERS = new HashMap<>();

    /**
     * Runs after the vanilla handling of the packet. Action ids with no registered handler are
     * ignored. The answered form is removed only after the handler returns, even when the handler
     * rejected the data. So a bad response still ends the form, and a removal done first would
     * make the handler's lookup miss. A form that the handler opened in its place stays. If the
     * handler throws, the removal is skipped.
     */
    @Inject(method = "handleCustomClickAction(Lnet/minecraft/network/protocol/common/ServerboundCustomClickActionPacket;)V", at = @At("TAIL"))
    private void injectHandleCustomClickAction(class_11411 packet, CallbackInfo ci) {
        // Only two listener subclasses are handled, and each exposes the UUID differently:
        // class_3244 through field_14140.method_5667() and class_8610 through
        // method_52404().getId(). Any other subclass gets no custom action handling.
        if (((Object) this) instanceof class_3244 gameListener) {
            // comp_4294 is used directly as the map key, so it has to equal one of the ids built
            // in onCInit in the acumulated namespace.
            BiConsumer<UUID, Optional<class_2520>> handler = HANDLERS.get(packet.comp_4294());

            if (handler != null) {
                Form answered = AcumulatedMod.OPEN_FORMS.get(gameListener.field_14140.method_5667());
                // The payload from comp_4295 is passed on as it is; each handler does its own
                // checking.
                handler.accept(gameListener.field_14140.method_5667(), packet.comp_4295());
                AcumulatedMod.OPEN_FORMS.remove(gameListener.field_14140.method_5667(), answered);
            }
        } else if (((Object) this) instanceof class_8610 configListener) {
            BiConsumer<UUID, Optional<class_2520>> handler = HANDLERS.get(packet.comp_4294());

            if (handler != null) {
                Form answered = AcumulatedMod.OPEN_FORMS.get(configListener.method_52404().getId());
                handler.accept(configListener.method_52404().getId(), packet.comp_4295());
                AcumulatedMod.OPEN_FORMS.remove(configListener.method_52404().getId(), answered);
            }
        }
    }

    /**
     * Runs once, at the end of the target's static initializer, so all four entries are in place
     * before a packet reaches the injected method. Putting the same id twice would replace the
     * earlier handler.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void onCInit(CallbackInfo ci) {
        // Closing needs no payload, so data is ignored. The kept form gets a closed result only if
        // it is a FormImpl; when no form is kept for the UUID, nothing happens.
        HANDLERS.put(class_2960.method_60655("acumulated", "close"), (uuid, data) -> {
            Form openForm = AcumulatedMod.OPEN_FORMS.get(uuid);

            if (openForm instanceof FormImpl<?> form) {
                try {
                    form.callResultHandler(FormResponseResult.closed());
                } catch (Exception e) {
                    // Any exception from callResultHandler is rethrown wrapped in a
                    // RuntimeException, since a BiConsumer body cannot throw checked exceptions.
                    // It then propagates out of the injected method.
                    throw new RuntimeException(e);
                }
            }
        });

        // The payload must decode through method_68600 to a byte equal to 1 or 2. Anything else is
        // logged and ignored before the form is even looked up.
        HANDLERS.put(class_2960.method_60655("acumulated", "modal_response"), (uuid, data) -> {
            if (data.isEmpty()) {
                AcumulatedMod.LOGGER.error("Model Response was sent with no data.");
                return;
            }

            Optional<Byte> byteData = data.get().method_68600();
            if (byteData.isEmpty()) {
                AcumulatedMod.LOGGER.error("Model Response was sent with invalid data.");
                return;
            }
            byte buttonNumber = byteData.get();
            if (buttonNumber != 1 && buttonNumber != 2) {
                AcumulatedMod.LOGGER.error("Model Response was sent with invalid data.");
                return;
            }

            Form openForm = AcumulatedMod.OPEN_FORMS.get(uuid);
            if (openForm instanceof ModalFormImpl modalForm) {
                // Cumulus ids are zero-based, so byte 1 becomes id 0 with button1's text and byte
                // 2 becomes id 1 with button2's text.
                if (buttonNumber == 1) {
                    try {
                        modalForm.callResultHandler(FormResponseResult.valid(ModalFormResponseImpl.of(0, modalForm.button1())));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    try {
                        modalForm.callResultHandler(FormResponseResult.valid(ModalFormResponseImpl.of(1, modalForm.button2())));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            } else {
                AcumulatedMod.LOGGER.error("Modal Response was sent but the user is not in a ModalForm!");
            }
        });

        // The payload byte is the zero-based index into the form's buttons list.
        HANDLERS.put(class_2960.method_60655("acumulated", "simple_response"), (uuid, data) -> {
            if (data.isEmpty()) {
                AcumulatedMod.LOGGER.error("Simple Response was sent with no data.");
                return;
            }

            Optional<Byte> byteData = data.get().method_68600();
            if (byteData.isEmpty()) {
                AcumulatedMod.LOGGER.error("Simple Response was sent with invalid data.");
                return;
            }
            byte buttonId = byteData.get();
            // Java bytes are signed, so only indices 0 to 127 can be expressed. A negative byte is
            // rejected here, before the form is looked up.
            if (buttonId < 0) {
                AcumulatedMod.LOGGER.error("Simple Response was sent with invalid data.");
                return;
            }

            Form openForm = AcumulatedMod.OPEN_FORMS.get(uuid);
            if (openForm instanceof SimpleFormImpl simpleForm) {
                // The upper bound needs the form, so it can only be checked now. With four
                // buttons, byte 3 selects the fourth button and byte 4 is rejected.
                if (buttonId >= simpleForm.buttons().size()) {
                    AcumulatedMod.LOGGER.error("Simple Response was sent with invalid data.");
                    return;
                }
                try {
                    simpleForm.callResultHandler(FormResponseResult.valid(SimpleFormResponseImpl.of(buttonId, simpleForm.buttons().get(buttonId))));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                AcumulatedMod.LOGGER.error("Simple Response was sent but the user is not in a SimpleForm!");
            }
        });

        // The payload must decode through method_68571 to a class_2487 whose entries are keyed by
        // each component's position as a string: "0", "1" and so on.
        HANDLERS.put(class_2960.method_60655("acumulated", "custom_response"), (uuid, data) -> {
            if (data.isEmpty()) {
                AcumulatedMod.LOGGER.error("Custom Response was sent with no data.");
                return;
            }

            Optional<class_2487> optionalGroupData = data.get().method_68571();
            if (optionalGroupData.isEmpty()) {
                AcumulatedMod.LOGGER.error("Custom Response was sent with invalid data.");
                return;
            }
            class_2487 groupData = optionalGroupData.get();
            // The whole decoded payload, and further down each position, is written at warn level
            // for every response.
            AcumulatedMod.LOGGER.warn(groupData.toString());

            Form openForm = AcumulatedMod.OPEN_FORMS.get(uuid);
            if (openForm instanceof CustomFormImpl customForm) {
                // Three parallel lists are built in component order: the value handed to the
                // handler, its JSON form, and its component type.
                List<Object> responses = new ArrayList<>();
                JsonArray rawResponse = new JsonArray();
                List<ComponentType> componentTypes = new ArrayList<>();
                int id = 0;
                // id advances for every entry of content(), including null entries and labels, so
                // it stays equal to the position used as the payload key.
                for (Component component : customForm.content()) {
                    AcumulatedMod.LOGGER.warn(String.valueOf(id));
                    // A null entry is answered with AbsentComponent and typed as a label, so it
                    // holds its place without a value.
                    if (component == null) {
                        responses.add(AbsentComponent.instance());
                        rawResponse.add(JsonNull.INSTANCE);
                        componentTypes.add(ComponentType.LABEL);
                    } else if (component instanceof DropdownComponent dropdown) {
                        // Dropdown choices arrive as strings and are parsed to an int. A missing
                        // key means 0 with no range check, while a present value must be a valid
                        // option index: with three options, "2" is accepted and "3" is rejected. A
                        // non-number or out-of-range value aborts the whole response, so the
                        // result handler is never called.
                        Optional<String> optionalValue = groupData.method_10558(String.valueOf(id));
                        int value;
                        try {
                            value = optionalValue.map(Integer::parseInt).orElse(0);
                        } catch (NumberFormatException e) {
                            AcumulatedMod.LOGGER.error("Custom Response was sent with invalid data.");
                            return;
                        }
                        if (optionalValue.isPresent() && (value < 0 || value >= dropdown.options().size())) {
                            AcumulatedMod.LOGGER.error("Custom Response was sent with invalid data.");
                            return;
                        }
                        responses.add(value);
                        rawResponse.add(value);
                        componentTypes.add(ComponentType.DROPDOWN);
                    } else if (component instanceof InputComponent) {
                        Optional<String> optionalValue = groupData.method_10558(String.valueOf(id));
                        // A missing input key becomes the empty string.
                        String value = optionalValue.orElse("");
                        responses.add(value);
                        rawResponse.add(value);
                        componentTypes.add(ComponentType.INPUT);
                    } else if (component instanceof LabelComponent) {
                        // Labels take no input, so their slot holds null in the response list and
                        // JSON null in the raw array.
                        responses.add(null);
                        rawResponse.add(JsonNull.INSTANCE);
                        componentTypes.add(ComponentType.LABEL);
                    } else if (component instanceof SliderComponent) {
                        Optional<Float> optionalValue = groupData.method_10583(String.valueOf(id));
                        // Sliders are read as a float. A missing key gives 0, and the value is not
                        // checked against any range.
                        float value = optionalValue.orElse(0f);
                        responses.add(value);
                        rawResponse.add(value);
                        componentTypes.add(ComponentType.SLIDER);
                    } else if (component instanceof StepSliderComponent stepSlider) {
                        // Step sliders follow the dropdown rules, with the upper bound taken from
                        // the number of steps.
                        Optional<String> optionalValue = groupData.method_10558(String.valueOf(id));
                        int value;
                        try {
                            value = optionalValue.map(Integer::parseInt).orElse(0);
                        } catch (NumberFormatException e) {
                            AcumulatedMod.LOGGER.error("Custom Response was sent with invalid data.");
                            return;
                        }
                        if (optionalValue.isPresent() && (value < 0 || value >= stepSlider.steps().size())) {
                            AcumulatedMod.LOGGER.error("Custom Response was sent with invalid data.");
                            return;
                        }
                        responses.add(value);
                        rawResponse.add(value);
                        componentTypes.add(ComponentType.STEP_SLIDER);
                    } else if (component instanceof ToggleComponent) {
                        // A missing toggle key reads as false.
                        boolean value = groupData.method_10577(String.valueOf(id)).orElse(false);
                        responses.add(value);
                        rawResponse.add(value);
                        componentTypes.add(ComponentType.TOGGLE);
                    }

                    // A component of a type not matched above adds nothing to the three lists,
                    // though id still advances.
                    id++;
                }
                try {
                    // Reached only when every component has passed its checks; the three lists
                    // together form one valid CustomFormResponseImpl.
                    customForm.callResultHandler(FormResponseResult.valid(CustomFormResponseImpl.of(responses, rawResponse, componentTypes)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                AcumulatedMod.LOGGER.error("Custom Response was sent but the user is not in a CustomForm!");
            }
        });
    }
}
