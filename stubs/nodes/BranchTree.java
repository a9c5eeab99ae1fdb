// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A branch of keyed children; with none it is the empty tree. */
public final class BranchTree implements Tree {
    private final List<Entry> children = new ArrayList<>();
    private final Tree meta;

    public static final BranchTree EMPTY = new BranchTree(null);

    /** A null meta is the empty tree. */
    public BranchTree(Tree meta) { this.meta = meta; }

    public BranchTree put(String key, Tree node) {
        children.add(new Entry(key, node));
        return this;
    }

    @Override public boolean isEmpty() { return children.isEmpty(); }
    @Override public boolean isLeaf() { return false; }
    @Override public Tree getMeta() { return meta != null ? meta : EMPTY; }
    @Override public Iterator<Entry> iterator() { return children.iterator(); }
}
