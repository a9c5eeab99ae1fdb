package app.serialization;

import java.sql.Date;

@r3.a_2
public final class SqlDateSerializer
    extends DateTimeSerializerBase
{
    public SqlDateSerializer() { super(Date.class, 1); }

    @Override
    public final void e(Object value, j3.e_2 g, q3.v_2 ctxt)
    {
        // Always writes the yyyy-mm-dd text of Date.toString(), whatever the base was given.
        g.w0(((Date) value).toString());
    }
}
