/*
 * Initializes the mod on Fabric. In a development environment it registers an acumulated command
 * with three subcommands, modalTest, simpleTest and customTest. Each builds a sample Cumulus form
 * and passes it to AcumulatedApi.openForm, together with the UUID from method_5667 on the command
 * source's method_44023 result. The form's handlers then report the outcome by passing a string
 * through class_2561.method_43470 to method_64398 on that same object. In every environment it
 * stores the server in AcumulatedModPlatformImpl.server when the server starts, which is the value
 * AcumulatedModPlatformImpl.getServer returns.
 */
package net.ralledor.acumulated.forms.mod.fabric;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.ralledor.acumulated.api.forms.AcumulatedApi;

import org.geysermc.cumulus.component.DropdownComponent;
import org.geysermc.cumulus.component.InputComponent;
import org.geysermc.cumulus.component.SliderComponent;
import org.geysermc.cumulus.component.StepSliderComponent;
import org.geysermc.cumulus.component.ToggleComponent;
import org.geysermc.cumulus.form.CustomForm;
import org.geysermc.cumulus.form.ModalForm;
import org.geysermc.cumulus.form.SimpleForm;

public class AcumulatedFabric implements ModInitializer {
    @Override
    public void onInitialize() {

        // The test commands exist only when Fabric reports a development environment, but the
        // server hook at the end is installed either way.
        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            // The API instance is fetched once here and captured by every command lambda below.
            AcumulatedApi api = AcumulatedApi.getInstance();

            // Registration goes through Fabric's callback, so the tree is added each time the
            // event fires with a dispatcher, not at this point. Each subcommand is chained with
            // then under the acumulated node.
            CommandRegistrationCallback.EVENT.register((dispatcher, commandBuildContext, commandSelection) -> dispatcher.register(class_2170.method_9247("acumulated")
                    .then(class_2170.method_9247("modalTest")
                            .executes((ctx) -> {
                                // The result handlers run only when an answer arrives, and they
                                // read the source from ctx again at that time; the valid handler
                                // echoes the text of the chosen button.
                                api.openForm(ctx.getSource().method_44023().method_5667(), ModalForm.builder()
                                        .title("Example title.")
                                        .content("Example content.")
                                        .button1("Button 1")
                                        .button2("Button 2")
                                        .closedOrInvalidResultHandler(() -> ctx.getSource().method_44023().method_64398(class_2561.method_43470("Modal Form closed.")))
                                        .validResultHandler((response) -> ctx.getSource().method_44023().method_64398(class_2561.method_43470("You clicked: '" + response.clickedButtonText() + "'")))
                                        .build()
                                );

                                // Brigadier commands return an int result, and 1 is returned
                                // whatever openForm does.
                                return 1;
                            }))
                    .then(class_2170.method_9247("simpleTest")
                            .executes((ctx) -> {
                                // The valid handler reports both the clicked button's text and its
                                // id, so the effect of the third button, added optionally with
                                // false, can be checked by hand.
                                api.openForm(ctx.getSource().method_44023().method_5667(), SimpleForm.builder()
                                        .title("Example title.")
                                        .content("Example content.")
                                        .button("This is the first button.")
                                        .button("This is the second button.")
                                        .optionalButton("This is the third button.", false)
                                        .button("This is the fourth button.")
                                        .closedOrInvalidResultHandler(() -> ctx.getSource().method_44023().method_64398(class_2561.method_43470("Simple Form closed.")))
                                        .validResultHandler((response) -> ctx.getSource().method_44023().method_64398(class_2561.method_43470("You clicked: '" + response.clickedButton().text() + "', '" + response.clickedButtonId() + "'")))
                                        .build()
                                );

                                return 1;
                            }))
                    .then(class_2170.method_9247("customTest")
                            .executes((ctx) -> {
                                // The response is read by position: asDropdown(0) through
                                // asToggle(4) follow the order in which the first five components
                                // are added. The optional toggle and the label come after them, so
                                // they cannot shift those indices.
                                api.openForm(ctx.getSource().method_44023().method_5667(), CustomForm.builder()
                                        .title("Example title.")
                                        .component(DropdownComponent.of("Dropdown", List.of("Option 1", "Option 2", "Option 3"), 0))
                                        .component(InputComponent.of("Input", "pls type something here", "Some text"))
                                        .component(SliderComponent.of("Slider", 0.0F, 1.0F, 0.1F, 0.5F))
                                        .component(StepSliderComponent.of("Step Slider", new String[]{"Step 1", "Step 2", "Step 3"}))
                                        .component(ToggleComponent.of("Toggle", true))
                                        .optionalComponent(ToggleComponent.of("SHOULD NOT BE HERE", false), false)
                                        .label("This is a label btw.")
                                        .closedOrInvalidResultHandler(() -> ctx.getSource().method_44023().method_64398(class_2561.method_43470("Custom Form closed.")))
                                        .validResultHandler((response) -> ctx.getSource().method_44023().method_64398(class_2561.method_43470(String.join("\n", List.of(
                                                "You inputed:",
                                                "- Dropdown: " + response.asDropdown(0),
                                                "- Input: " + response.asInput(1),
                                                "- Slider: " + response.asSlider(2),
                                                "- Step Slider: " + response.asStepSlider(3),
                                                "- Toggle: " + response.asToggle(4)
                                        )))))
                                        .build()
                                );

                                return 1;
                            }))
            ));
        }

        // Runs on every server start; until the first start, AcumulatedModPlatformImpl.server
        // keeps its default of null.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> AcumulatedModPlatformImpl.server = server);
    }
}
