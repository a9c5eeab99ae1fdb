package app.serialization;

/**
 * Base class for date and time serializers; each subclass writes its own text form.
 */
public abstract class DateTimeSerializerBase<T>
    extends ScalarSerializerBase<T>
{
    public DateTimeSerializerBase(Class<?> type, int format) { super(type); }
}
