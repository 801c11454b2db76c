// Stand-in for Cumulus's Component: a custom form's element.
package org.geysermc.cumulus.component;

public interface Component {
    String text();
}
