// Stand-in for Cumulus's InputComponent.
package org.geysermc.cumulus.component;

import org.geysermc.cumulus.component.impl.InputComponentImpl;

public interface InputComponent extends Component {
    static InputComponent of(String text, String placeholder, String defaultText) {
        return new InputComponentImpl(text, placeholder, defaultText);
    }
}
