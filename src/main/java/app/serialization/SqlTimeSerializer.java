package app.serialization;

import java.sql.Time;

@r3.a_2
public final class SqlTimeSerializer
    extends DateTimeSerializerBase
{
    public SqlTimeSerializer() { super(Time.class, 1); }

    @Override
    public final void e(Object value, j3.e_2 g, q3.v_2 provider)
    {
        // Writes the hh:mm:ss text of Time.toString(), so milliseconds are dropped.
        g.w0(((Time) value).toString());
    }
}
