// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

public final class ByteLeaf extends Node {
    public ByteLeaf(byte value, Tree meta) { super(value, meta); }
}
