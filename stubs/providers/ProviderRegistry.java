// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package providers;

/** Holds one located value. */
public final class ProviderRegistry {
    private final Object value;

    public ProviderRegistry(Object value) { this.value = value; }

    public Object value() { return value; }
}
