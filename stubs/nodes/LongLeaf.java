// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

public final class LongLeaf extends Node {
    public LongLeaf(long value, Tree meta) { super(value, meta); }
}
