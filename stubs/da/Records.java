// Part of the database stand-in (see FirebaseDatabase): the tree's plain values (maps in key order, strings, longs,
// doubles, booleans), and records mapped to and from them by their public fields.
package da;

import com.google.firebase.database.PropertyName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Records {
    private Records() {}

    static String key(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        return name != null ? name.value() : field.getName();
    }

    private static boolean mapped(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    /** The plain form of a value; null and empty maps stand for no value. */
    static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object data = toData(entry.getValue());
                if (data != null) map.put(String.valueOf(entry.getKey()), data);
            }
        } else {
            try {
                for (Field field : value.getClass().getFields()) {
                    if (!mapped(field)) continue;
                    Object data = toData(field.get(value));
                    if (data != null) map.put(key(field), data);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    static Object copy(Object data) {
        if (!(data instanceof Map)) return data;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) map.put((String) entry.getKey(), copy(entry.getValue()));
        return map;
    }

    /** The tree with the value put under the keys from index i on; branches left empty are dropped. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        String key = keys.get(i);
        Object child = i + 1 == keys.size() ? value : put(map.get(key), keys, i + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() && i > 0 ? null : map;
    }

    /** The plain value as the given type: a record is filled field by field from its keys. */
    @SuppressWarnings("unchecked")
    static <T> T fromData(Object data, Class<T> type) {
        if (data == null) return null;
        if (type.isInstance(data)) return (T) copy(data);
        if (data instanceof Number && type == long.class) return (T) Long.valueOf(((Number) data).longValue());
        if (type == String.class && !(data instanceof Map)) return (T) String.valueOf(data);
        if (!(data instanceof Map)) throw new IllegalArgumentException("Can't convert " + data + " to " + type.getName());
        try {
            T record = type.getDeclaredConstructor().newInstance();
            Map<?, ?> map = (Map<?, ?>) data;
            for (Field field : type.getFields()) {
                if (mapped(field) && map.containsKey(key(field))) field.set(record, fromData(map.get(key(field)), field.getType()));
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert a record to " + type.getName(), e);
        }
    }
}
