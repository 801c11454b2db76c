// Stand-in for Cumulus's ModalFormResponseImpl.
package org.geysermc.cumulus.response.impl;

public record ModalFormResponseImpl(int clickedButtonId, String clickedButtonText) {
    public static ModalFormResponseImpl of(int clickedButtonId, String clickedButtonText) {
        return new ModalFormResponseImpl(clickedButtonId, clickedButtonText);
    }
}
