// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package services;

import java.util.concurrent.atomic.AtomicReference;

import providers.ProviderRegistry;

/** The registry currently in service; callers read the located value from it. */
public final class ServiceLocator {
    public static final AtomicReference<ProviderRegistry> instance = new AtomicReference<>(new ProviderRegistry(null));
}
