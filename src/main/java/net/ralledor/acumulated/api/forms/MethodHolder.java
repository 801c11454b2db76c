/*
 * Lazily finds the AcumulatedApi implementation through ServiceLoader and caches the first
 * provider listed. Later calls return that cached instance, and if no provider exists it throws
 * IllegalStateException.
 */
package net.ralledor.acumulated.api.forms;

import java.util.List;
import java.util.ServiceLoader;

public class MethodHolder {
    private static AcumulatedApi api = null;

    public static AcumulatedApi getApiInstance() {
        if (api != null) return api;
        List<ServiceLoader.Provider<AcumulatedApi>> providers = ServiceLoader.load(AcumulatedApi.class).stream().toList();
        if (providers.isEmpty())
            throw new IllegalStateException("No API service found for Acumulated.");
        api = providers.getFirst().get();
        return api;
    }
}
