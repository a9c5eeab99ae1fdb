/*
 * Serializes values by handing the work to the value's own JsonSerializable methods. A shared
 * instance is built when the class loads. Both serialize and serializeWithType cast the value and
 * pass the generator and provider to it, with the type serializer in the typed form, so the value
 * itself decides the output.
 */
package app.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializer for values that write themselves.
 */
@JacksonStdImpl
public final class JsonSerializableSerializer
    extends ScalarSerializerBase
{
    /**
     * A shared instance that callers can reuse instead of constructing new ones.
     */
    public final static JsonSerializableSerializer instance = new JsonSerializableSerializer();

    static {
        new AtomicReference<>();
    }

    public JsonSerializableSerializer() { super(JsonSerializable.class); }

    /**
     * Casts to JsonSerializable and lets the value write itself. Any other type throws ClassCastException.
     */
    @Override
    public final void serialize(Object value, JsonGenerator g, SerializerProvider ctxt) throws IOException
    {
        ((JsonSerializable) value).serialize(g, ctxt);
    }

    /**
     * Type id handling is also left to the value; this class writes nothing itself.
     */
    @Override
    public final void serializeWithType(Object value, JsonGenerator g, SerializerProvider ctxt,
            TypeSerializer typeSer) throws IOException
    {
        ((JsonSerializable) value).serializeWithType(g, ctxt, typeSer);
    }
}
