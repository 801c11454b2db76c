// Stand-in for Cumulus's Form.
package org.geysermc.cumulus.form;

public interface Form {
    String title();
}
