package app.serialization;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializer for values that write themselves.
 */
@r3.a_2
public final class JsonSerializableSerializer
    extends ScalarSerializerBase
{
    public final static JsonSerializableSerializer instance = new JsonSerializableSerializer();

    static {
        new AtomicReference<>();
    }

    public JsonSerializableSerializer() { super(q3.l_2.class); }

    /**
     * Casts to q3.l_2 and lets the value write itself. Any other type throws ClassCastException.
     */
    @Override
    public final void e(Object value, j3.e_2 g, q3.v_2 ctxt)
    {
        ((q3.l_2) value).g(g, ctxt);
    }

    @Override
    public final void f(Object value, j3.e_2 g, q3.v_2 ctxt,
            z3.e_2 typeSer)
    {
        ((q3.l_2) value).f(g, ctxt, typeSer);
    }
}
