/*
 * Pairs a class with an optional name. An empty name is normalised to null, so hasName reports
 * only real names. Equality and hashing depend only on the class, so two instances with different
 * names but the same class are equal and collide in sets and maps. The name field stays mutable.
 */
package app.typing;

import java.io.Serializable;

public final class NamedType implements Serializable {

    public final int typeHash;
    public final Class<?> type;

    public String name;

    public NamedType(Class<?> tp, String n) {
        type = tp;
        // The hash is derived from the class name once and cached.
        typeHash = tp.getName().hashCode();
        // For example, "" becomes null, so hasName then returns false.
        if(n == null || n.length() == 0) n = null;
        name = n;
    }

    public final boolean hasName() {
        return (name != null);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if(o == this) {
            return true;
        }
        if(o == null) {
            return false;
        }
        // The exact-class test is used because NamedType is final, so no subclass can ever match.
        if(o.getClass() != NamedType.class) {
            return false;
        }
        // Class objects are compared by reference, and name is never compared.
        if(type != ((NamedType) o).type) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        String typeName = type.getName();
        StringBuilder builder = new StringBuilder();
        builder.append("[NamedType, class ");
        builder.append(typeName);
        builder.append(", name: ");
        if(name == null) builder.append("null");
        else {
            builder.append("'");
            builder.append(name);
            builder.append("'");
        }
        builder.append("]");
        return builder.toString();
    }
}
