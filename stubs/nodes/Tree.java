// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

/** A node tree: a leaf, or a branch of keyed children; either may carry a meta tree. */
public interface Tree extends Iterable<Entry> {
    boolean isEmpty();
    boolean isLeaf();
    Tree getMeta();
}
