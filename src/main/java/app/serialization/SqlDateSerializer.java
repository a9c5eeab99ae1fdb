/*
 * Writes java.sql.Date values as JSON strings using Date.toString, which gives the yyyy-mm-dd
 * form; a value of another type makes the cast throw ClassCastException.
 */
package app.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import java.io.IOException;
import java.sql.Date;

@JacksonStdImpl
public final class SqlDateSerializer
    extends DateTimeSerializerBase
{
    public SqlDateSerializer() { super(Date.class, 1); }

    @Override
    public final void serialize(Object value, JsonGenerator g, SerializerProvider ctxt) throws IOException
    {
        g.writeString(((Date) value).toString());
    }
}
