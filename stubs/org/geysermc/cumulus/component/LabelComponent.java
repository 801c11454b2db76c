// Stand-in for Cumulus's LabelComponent.
package org.geysermc.cumulus.component;

public interface LabelComponent extends Component {
}
