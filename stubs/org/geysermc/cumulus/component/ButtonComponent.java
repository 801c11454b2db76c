// Stand-in for Cumulus's ButtonComponent: a simple form's button.
package org.geysermc.cumulus.component;

public record ButtonComponent(String text) {
}
