// Stand-in for Cumulus's AbsentComponent: what stands in a response for a component that is not there.
package org.geysermc.cumulus.util;

public enum AbsentComponent {
    INSTANCE;

    public static AbsentComponent instance() {
        return INSTANCE;
    }
}
