/*
 * Click actions for dialog buttons, all in the acumulated namespace. close has no payload,
 * modal_response carries byte 1 or 2, and simple_response carries the button index as a byte. The
 * close and modal actions are shared constants, while getSimpleButton builds a new action on every
 * call.
 */
package net.ralledor.acumulated.forms.mod;

import java.util.Optional;

import net.minecraft.class_2509;
import net.minecraft.class_2558;
import net.minecraft.class_2960;

public class CustomClickActions {
    public static final class_2558 CLOSE = new class_2558.class_11506(class_2960.method_60655("acumulated", "close"), Optional.empty());
    public static final class_2558 MODAL_BUTTON1 = new class_2558.class_11506(class_2960.method_60655("acumulated", "modal_response"), Optional.of(class_2509.field_11560.method_10640((byte) 1)));
    public static final class_2558 MODAL_BUTTON2 = new class_2558.class_11506(class_2960.method_60655("acumulated", "modal_response"), Optional.of(class_2509.field_11560.method_10640((byte) 2)));

    public static class_2558 getSimpleButton(int id) {
        return new class_2558.class_11506(class_2960.method_60655("acumulated", "simple_response"), Optional.of(class_2509.field_11560.method_10640((byte) id)));
    }
}
