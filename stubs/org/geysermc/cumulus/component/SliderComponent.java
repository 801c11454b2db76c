// Stand-in for Cumulus's SliderComponent.
package org.geysermc.cumulus.component;

import org.geysermc.cumulus.component.impl.SliderComponentImpl;

public interface SliderComponent extends Component {
    static SliderComponent of(String text, float min, float max, float step, float defaultValue) {
        return new SliderComponentImpl(text, min, max, step, defaultValue);
    }
}
