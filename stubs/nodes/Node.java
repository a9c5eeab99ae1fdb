// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

import java.util.Collections;
import java.util.Iterator;

/** A leaf: one value and its meta tree (a null meta is the empty tree). */
public abstract class Node implements Tree {
    public final Tree meta;
    private final Object value;

    protected Node(Object value, Tree meta) {
        this.value = value;
        this.meta = meta != null ? meta : BranchTree.EMPTY;
    }

    public Object getValue() { return value; }

    @Override public boolean isEmpty() { return false; }
    @Override public boolean isLeaf() { return true; }
    @Override public Tree getMeta() { return meta; }
    @Override public Iterator<Entry> iterator() { return Collections.emptyIterator(); }
}
