// Stand-in for Cumulus's CustomFormResponseImpl: each component's response, read back by its position.
package org.geysermc.cumulus.response.impl;

import java.util.List;

import com.google.gson.JsonArray;
import org.geysermc.cumulus.component.util.ComponentType;

public record CustomFormResponseImpl(List<Object> responses, JsonArray rawResponse, List<ComponentType> componentTypes) {
    public static CustomFormResponseImpl of(List<Object> responses, JsonArray rawResponse, List<ComponentType> componentTypes) {
        return new CustomFormResponseImpl(responses, rawResponse, componentTypes);
    }

    public int asDropdown(int index) {
        return (Integer) responses.get(index);
    }

    public String asInput(int index) {
        return (String) responses.get(index);
    }

    public float asSlider(int index) {
        return (Float) responses.get(index);
    }

    public int asStepSlider(int index) {
        return (Integer) responses.get(index);
    }

    public boolean asToggle(int index) {
        return (Boolean) responses.get(index);
    }
}
