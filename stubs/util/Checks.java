// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package util;

public final class Checks {
    public static void check(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
