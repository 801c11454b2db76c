// Stand-in for Cumulus's LabelComponentImpl.
package org.geysermc.cumulus.component.impl;

import org.geysermc.cumulus.component.LabelComponent;

public record LabelComponentImpl(String text) implements LabelComponent {
}
