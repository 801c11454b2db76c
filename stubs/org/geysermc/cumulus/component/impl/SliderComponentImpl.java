// Stand-in for Cumulus's SliderComponentImpl.
package org.geysermc.cumulus.component.impl;

import org.geysermc.cumulus.component.SliderComponent;

public record SliderComponentImpl(String text, float min, float max, float step, float defaultValue) implements SliderComponent {
    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
