// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

public final class StringLeaf extends Node {
    public StringLeaf(String value, Tree meta) { super(value, meta); }
}
