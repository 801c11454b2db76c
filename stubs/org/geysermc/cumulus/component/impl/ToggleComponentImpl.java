// Stand-in for Cumulus's ToggleComponentImpl.
package org.geysermc.cumulus.component.impl;

import org.geysermc.cumulus.component.ToggleComponent;

public record ToggleComponentImpl(String text, boolean defaultValue) implements ToggleComponent {
}
