// Stand-in for Cumulus's InputComponentImpl.
package org.geysermc.cumulus.component.impl;

import org.geysermc.cumulus.component.InputComponent;

public record InputComponentImpl(String text, String placeholder, String defaultText) implements InputComponent {
}
