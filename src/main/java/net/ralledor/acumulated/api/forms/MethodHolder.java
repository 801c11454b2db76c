package net.ralledor.acumulated.api.forms;

import java.util.List;
import java.util.ServiceLoader;

public class MethodHolder {
    private static AcumulatedApi api = null;

    /**
     * Caches the first provider after the first successful lookup, so the ServiceLoader runs until
     * one is found.
     */
    public static AcumulatedApi getApiInstance() {
        if (api != null) return api;
        ServiceLoader<AcumulatedApi> loader = ServiceLoader.load(AcumulatedApi.class);
        List<ServiceLoader.Provider<AcumulatedApi>> providers = loader.stream().toList();
        if (providers.isEmpty())
            throw new IllegalStateException("No API service found for Acumulated.");
        // With several providers registered, only the first in loader order is used.
        ServiceLoader.Provider<AcumulatedApi> provider = providers.getFirst();
        api = provider.get();
        return api;
    }
}
