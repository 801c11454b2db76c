// Stand-in for Cumulus's ToggleComponent.
package org.geysermc.cumulus.component;

import org.geysermc.cumulus.component.impl.ToggleComponentImpl;

public interface ToggleComponent extends Component {
    static ToggleComponent of(String text, boolean defaultValue) {
        return new ToggleComponentImpl(text, defaultValue);
    }
}
