/*
 * Writes type information around serialized values, using a prefix and a suffix method for each
 * value shape: scalar, object and array. Variants that take an explicit type id are also
 * available. forProperty returns a serializer for a specific property.
 */
package app.typing;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import java.io.IOException;

public abstract class TypeSerializer {

    public abstract TypeSerializer forProperty(BeanProperty prop);

    /*
    /**********************************************************************
    /* Writing type information
    /**********************************************************************
     */

    public abstract void writeTypePrefixForScalar(Object value, JsonGenerator gen) throws IOException;
    public abstract void writeTypePrefixForObject(Object value, JsonGenerator gen) throws IOException;
    public abstract void writeTypePrefixForArray(Object value, JsonGenerator gen) throws IOException;
    public abstract void writeTypeSuffixForScalar(Object value, JsonGenerator gen) throws IOException;
    public abstract void writeTypeSuffixForObject(Object value, JsonGenerator gen) throws IOException;
    public abstract void writeTypeSuffixForArray(Object value, JsonGenerator gen) throws IOException;

    /**
     * Same as {@link #writeTypePrefixForScalar(Object, JsonGenerator)}; the type
     * argument is ignored.
     */
    public void writeTypePrefixForScalar(Object value, JsonGenerator gen,
            Class<?> type) throws IOException {
        // Because this overload only delegates, overriding the two-argument version changes both.
        writeTypePrefixForScalar(value, gen);
    }

    /**
     * The caller supplies the type id here instead of having it derived from the value.
     */
    public abstract void writeTypePrefixWithId(Object value, JsonGenerator gen,
            String id) throws IOException;

    public abstract void writeTypeIdPrefix(JsonGenerator gen, String id) throws IOException;
}
