// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package providers;

public final class ProviderHolder {
    public static volatile ProviderRegistry registry = new ProviderRegistry(null);
}
