/*
 * Drives the mod through its forms as a player would. The mods are initialised once in development
 * mode. Each test then opens a form by typing an /acumulated command and answers it, either by
 * typing click or exit or by sending a raw custom click payload through send, and checks the text
 * Console captured. The cases cover valid answers, missing or malformed or out-of-range payloads,
 * answers meant for another kind of form, closing, and forms opened through AcumulatedApi. JUnit
 * creates a new instance, and so a new server and player, for each test, while the initialised
 * mods are shared.
 */
package net.ralledor.acumulated.forms.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_11411;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;
import net.ralledor.acumulated.api.forms.AcumulatedApi;
import org.geysermc.cumulus.form.ModalForm;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The forms and commands as a player at the stand-in server's console meets them, in the development environment. */
class AcumulatedModTest {
    /**
     * False gives a player whose forms are shown as dialogs; bedrockPlayer shows that a server
     * built with true routes them through Floodgate instead.
     */
    private final MinecraftServer server = new MinecraftServer(false);
    /**
     * The id by which the API calls below address this server's player.
     */
    private final UUID uuid = server.player.method_5667();

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        // True sets fabric.development, which the development-only test commands need;
        // ProductionTest passes false and finds them unknown.
        Console.loadMods(true);
    }

    /** What a client sends for a custom action, as it reaches the player's connection. */
    private String send(String action, class_2520 payload) {
        // Builds the packet with id acumulated:<action>; Optional.ofNullable turns a null payload
        // into no data at all, which is the case the no-data replies test.
        return Console.run(() -> server.player.connection.handleCustomClickAction(
                new class_11411(class_2960.method_60655("acumulated", action), Optional.ofNullable(payload))));
    }

    /**
     * Every number goes out as a byte tag; the values used here, -1 to 4, survive the cast
     * unchanged.
     */
    private static class_2520 number(int value) {
        return class_2509.field_11560.method_10640((byte) value);
    }

    @Test
    void loads() {
        assertSame(server, AcumulatedModPlatform.getServer());
        assertTrue(AcumulatedModPlatform.isModLoaded("acumulated") && AcumulatedModPlatform.isModLoaded("floodgate"));
        assertFalse(AcumulatedModPlatform.isModLoaded("other"));
    }

    @Test
    void modalForm() {
        String dialog = Console.type(server, "/acumulated modalTest");
        assertTrue(dialog.contains("[Dialog] Example title.\n  Example content.\n  [0] Button 1\n  [1] Button 2\n  [exit] Exit"), dialog);
        assertTrue(Console.type(server, "click 1").contains("[Chat] You clicked: 'Button 2'"));
        assertTrue(Console.type(server, "click 0").contains("not in a ModalForm"), "a second answer finds no form");
        AcumulatedApi api = AcumulatedApi.getInstance();
        // The first form's handler opens a second form for the same player, whose own handler
        // echoes its clicked button text to chat.
        api.openForm(uuid, ModalForm.builder().button1("A").validResultHandler(first -> api.openForm(uuid, ModalForm.builder()
                .button2("Next").validResultHandler(next -> server.player.method_64398(class_2561.method_43470(next.clickedButtonText()))).build())).build());
        // Answers the first form and so runs the handler that opens the second.
        Console.type(server, "click 0");
        assertTrue(Console.type(server, "click 1").contains("[Chat] Next"), "a form opened by a handler stays open");
    }

    @Test
    void modalAnswerWithoutButtonByte() {
        Console.type(server, "/acumulated modalTest");
        assertTrue(send("modal_response", null).contains("Model Response was sent with no data."));
        Console.type(server, "/acumulated modalTest");
        // An empty compound is refused, so a modal answer has to be a number.
        assertTrue(send("modal_response", new class_2487()).contains("Model Response was sent with invalid data."));
        // Raw bytes 0 and 3 are both refused, although typing click 0 is accepted; a refused
        // answer must also never run the handler, so nothing reaches chat.
        for (int value : new int[]{0, 3}) {
            Console.type(server, "/acumulated modalTest");
            String answer = send("modal_response", number(value));
            assertTrue(answer.contains("Model Response was sent with invalid data.") && !answer.contains("[Chat]"), answer);
        }
    }

    @Test
    void simpleForm() {
        String dialog = Console.type(server, "/acumulated simpleTest");
        // The third button is not listed, so index 2 is the fourth button, and the answer below
        // reports its own index 3.
        assertTrue(dialog.contains("  [0] This is the first button.\n  [1] This is the second button.\n  [2] This is the fourth button.\n  [exit] Exit"), dialog);
        assertFalse(dialog.contains("third"));
        assertTrue(Console.type(server, "click 2").contains("[Chat] You clicked: 'This is the fourth button.', '3'"));
    }

    @Test
    void simpleAnswerOutOfRange() {
        // Index 4 is one past the fourth button's index 3, and -1 lies below the first.
        for (int value : new int[]{-1, 4}) {
            Console.type(server, "/acumulated simpleTest");
            String answer = send("simple_response", number(value));
            assertTrue(answer.contains("Simple Response was sent with invalid data.") && !answer.contains("[Chat]"), answer);
        }
        // Sent without reopening a form, yet the reply is the no-data one.
        assertTrue(send("simple_response", null).contains("Simple Response was sent with no data."));
    }

    @Test
    void customForm() {
        String dialog = Console.type(server, "/acumulated customTest");
        // (?s) lets .* span lines; the current values of the dropdown, input and sliders are left
        // open, and only the toggle's shown true is pinned.
        assertTrue(dialog.matches("(?s).*This is a label btw\\.\n  <0> Dropdown: .*\n  <1> Input: .*\n  <2> Slider: .*\n  <3> Step Slider: .*\n"
                + "  <4> Toggle: true\n  \\[0] Submit\n  \\[exit] Exit\n.*"), dialog);
        // Values are keyed by input index: dropdown 2, text hello, slider 0.3, step slider 1,
        // toggle false, each echoed back.
        assertTrue(Console.type(server, "click 0 0=2 1=hello 2=0.3 3=1 4=false")
                .contains("[Chat] You inputed:\n- Dropdown: 2\n- Input: hello\n- Slider: 0.3\n- Step Slider: 1\n- Toggle: false"));
    }

    @Test
    void customAnswerInvalidOrMissing() {
        // Non-numbers and out-of-range picks for the dropdown (input 0) and step slider (input 3)
        // must be refused without running the handler.
        for (String values : new String[]{"0=x", "0=3", "0=-1", "3=x", "3=3"}) {
            Console.type(server, "/acumulated customTest");
            String answer = Console.type(server, "click 0 " + values);
            assertTrue(answer.contains("Custom Response was sent with invalid data.") && !answer.contains("[Chat]"), values);
        }
        Console.type(server, "/acumulated customTest");
        assertTrue(send("custom_response", number(1)).contains("Custom Response was sent with invalid data."));
        Console.type(server, "/acumulated customTest");
        // An empty compound is accepted, and every missing value falls back to 0, empty text, 0.0
        // or false, so the toggle reads false although it was shown as true.
        assertTrue(send("custom_response", new class_2487())
                .contains("[Chat] You inputed:\n- Dropdown: 0\n- Input: \n- Slider: 0.0\n- Step Slider: 0\n- Toggle: false"));
    }

    @Test
    void answerOfAnotherKind() {
        // Each reply is addressed to a kind of form other than the one open, and the mod answers
        // with the kind it expected.
        Console.type(server, "/acumulated customTest");
        assertTrue(send("modal_response", number(1)).contains("not in a ModalForm"));
        Console.type(server, "/acumulated modalTest");
        assertTrue(send("simple_response", number(0)).contains("not in a SimpleForm"));
        Console.type(server, "/acumulated simpleTest");
        assertTrue(send("custom_response", new class_2487()).contains("not in a CustomForm"));
    }

    @Test
    void exit() {
        for (String kind : new String[]{"Modal", "Simple", "Custom"}) {
            // Builds the command names modalTest, simpleTest and customTest.
            Console.type(server, "/acumulated " + kind.toLowerCase() + "Test");
            assertTrue(Console.type(server, "exit").contains("[Chat] " + kind + " Form closed."), kind);
            assertFalse(send("close", null).contains("[Chat]"), "a second answer finds no form");
        }
    }

    @Test
    void unknownForm() {
        // A form whose type has no screen of its own; the dialog shows the lambda's string as its
        // title, above a notice whose only button is Exit.
        String dialog = Console.run(() -> AcumulatedApi.getInstance().openForm(uuid, () -> "Other"));
        assertTrue(dialog.contains("[Dialog] Other\n  You have found the unknown form screen."), dialog);
        assertTrue(dialog.contains("  [0] Exit\n  [exit] Exit"), dialog);
        // Leaving that notice prints nothing, so no close message reaches chat.
        assertEquals("", Console.type(server, "exit"));
    }

    @Test
    void bedrockPlayer() {
        MinecraftServer bedrock = new MinecraftServer(true);
        UUID player = bedrock.player.method_5667();
        // The form goes through Floodgate alone: the whole output is Floodgate's line and no
        // dialog is printed.
        assertEquals("[Floodgate] ModalFormImpl 'Example title.' sent to " + player + "\n", Console.type(bedrock, "/acumulated modalTest"));
        assertEquals("[Floodgate] form closed for " + player + "\n", Console.run(() -> AcumulatedApi.getInstance().closeForm(player)));
    }

    @Test
    void closeFormFromTheApi() {
        AcumulatedApi api = AcumulatedApi.getInstance();
        // Closing prints nothing when no form is recorded or the id belongs to no player; only an
        // open form is closed on screen.
        assertEquals("", Console.run(() -> api.closeForm(uuid)), "no form recorded");
        Console.type(server, "/acumulated modalTest");
        assertEquals("", Console.run(() -> api.closeForm(UUID.randomUUID())), "no such player");
        assertEquals("[Screen closed]\n", Console.run(() -> api.closeForm(uuid)));
    }

    @Test
    void clickInTheConfigurationPhase() {
        // The second line, configuration, is typed after the form opens; the click that follows
        // must still reach the form's handler.
        Console.type(server, "/acumulated modalTest", "configuration");
        assertTrue(Console.type(server, "click 0").contains("[Chat] You clicked: 'Button 1'"));
    }
}
