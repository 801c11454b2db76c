/*
 * Service interface for opening and closing a Cumulus form for a player by UUID, with the
 * implementation obtained through MethodHolder.
 */
package net.ralledor.acumulated.api.forms;

import java.util.UUID;

import org.geysermc.cumulus.form.Form;

public interface AcumulatedApi {
    static AcumulatedApi getInstance() {
        return MethodHolder.getApiInstance();
    }

    void openForm(UUID playerUUID, Form form);

    void closeForm(UUID playerUUID);
}
