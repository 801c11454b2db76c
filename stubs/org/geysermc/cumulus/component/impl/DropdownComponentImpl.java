// Stand-in for Cumulus's DropdownComponentImpl.
package org.geysermc.cumulus.component.impl;

import java.util.List;

import org.geysermc.cumulus.component.DropdownComponent;

public record DropdownComponentImpl(String text, List<String> options, int defaultOption) implements DropdownComponent {
}
