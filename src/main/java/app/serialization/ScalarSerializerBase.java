package app.serialization;

import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

/**
 * Base class for serializers of values written as one JSON scalar; with type info the scalar is
 * wrapped as Jackson's scalar serializers do.
 */
public abstract class ScalarSerializerBase<T>
    extends StdScalarSerializer<T>
{
    public ScalarSerializerBase(Class<?> t) { super(t, false); }
}
