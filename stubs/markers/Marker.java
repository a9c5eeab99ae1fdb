// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package markers;

public interface Marker {
}
