// Part of the database stand-in (see FirebaseDatabase): the data at one path when it was read.
package da;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** The key of this data. */
    public String getKey() {
        return ref.key();
    }

    /** The value as the given type, or null when there is none. */
    public <T> T getValue(Class<T> type) {
        return Records.fromData(value, type);
    }

    /** The data of a child. */
    public DataSnapshot child(String child) {
        return new DataSnapshot(ref.child(child), value instanceof Map ? ((Map<?, ?>) value).get(child) : null);
    }

    /** The plain value: a string, number, boolean or map, or null. */
    public Object getValue() {
        return Records.copy(value);
    }
}
