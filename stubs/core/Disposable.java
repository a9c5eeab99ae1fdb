// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package core;

public interface Disposable {
    void dispose();
}
