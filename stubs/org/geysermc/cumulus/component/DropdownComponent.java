// Stand-in for Cumulus's DropdownComponent.
package org.geysermc.cumulus.component;

import java.util.List;

import org.geysermc.cumulus.component.impl.DropdownComponentImpl;

public interface DropdownComponent extends Component {
    List<String> options();

    static DropdownComponent of(String text, List<String> options, int defaultOption) {
        return new DropdownComponentImpl(text, options, defaultOption);
    }
}
