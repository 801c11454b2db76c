// Stand-in for Cumulus's SimpleFormResponseImpl.
package org.geysermc.cumulus.response.impl;

import org.geysermc.cumulus.component.ButtonComponent;

public record SimpleFormResponseImpl(int clickedButtonId, ButtonComponent clickedButton) {
    public static SimpleFormResponseImpl of(int clickedButtonId, ButtonComponent clickedButton) {
        return new SimpleFormResponseImpl(clickedButtonId, clickedButton);
    }
}
