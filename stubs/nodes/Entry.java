// Stand-in for a database library's node tree, with what TraceHelper's size estimates use.
package nodes;

/** A branch's child: its key and its tree. */
public final class Entry {
    public final Key key;
    public final Tree node;

    public Entry(String key, Tree node) {
        this.key = new Key(key);
        this.node = node;
    }

    public static final class Key {
        public final String name;

        Key(String name) { this.name = name; }
    }
}
