/*
 * Writes java.sql.Time values as JSON strings using Time.toString, which gives the hh:mm:ss form;
 * the cast in serialize throws ClassCastException for any other type.
 */
package app.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import java.io.IOException;
import java.sql.Time;

@JacksonStdImpl
public final class SqlTimeSerializer
    extends DateTimeSerializerBase
{
    public SqlTimeSerializer() { super(Time.class, 1); }

    @Override
    public final void serialize(Object value, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        g.writeString(((Time) value).toString());
    }
}
