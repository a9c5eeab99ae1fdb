// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

public final class IntLeaf extends Node {
    public IntLeaf(int value, Tree meta) { super(value, meta); }
}
