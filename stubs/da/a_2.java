// Part of the database stand-in (see h_2): the data at one path when it was read.
package da;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private final n_2 ref;
    private final Object value;

    a_2(n_2 ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The children, in key order. */
    public Iterable<a_2> a() {
        List<a_2> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new a_2(ref.d((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** The key of this data. */
    public String b() {
        return ref.key();
    }

    /** The value as the given type, or null when there is none. */
    public <T> T c(Class<T> type) {
        return Records.fromData(value, type);
    }

    /** The data of a child. */
    public a_2 d(String child) {
        return new a_2(ref.d(child), value instanceof Map ? ((Map<?, ?>) value).get(child) : null);
    }

    /** The plain value: a string, number, boolean or map, or null. */
    public Object getValue() {
        return Records.copy(value);
    }
}
