// Stand-in for Cumulus's ComponentType.
package org.geysermc.cumulus.component.util;

public enum ComponentType {
    LABEL, DROPDOWN, INPUT, SLIDER, STEP_SLIDER, TOGGLE
}
