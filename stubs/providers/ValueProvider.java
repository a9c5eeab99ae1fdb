// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package providers;

public interface ValueProvider {
    Object get();
}
