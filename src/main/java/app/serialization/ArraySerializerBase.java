package app.serialization;

/**
 * Base class for array serializers.
 *
 * @param <T> Type of Array being handled (array type itself, not element type)
 */
public abstract class ArraySerializerBase<T>
    extends c4.g_2<T>
{
    /**
     * Property this serializer is used for, if known; otherwise null
     */
    public final q3.c_2 property;

    /**
     * Keeps the handled type from src but takes a new property.
     */
    public ArraySerializerBase(ArraySerializerBase<?> src,
            q3.c_2 property)
    {
        super(src.a, false);
        this.property = property;
    }

    public ArraySerializerBase(Class<T> cls) {
        super(cls);
        property = null;
    }

    public ArraySerializerBase(Class<T> cls, q3.c_2 property) {
        super(cls);
        this.property = property;
    }

    @Override
    public final void e(T value, j3.e_2 g, q3.v_2 ctxt)
    {
        // Should we force wrapping of scalars?
        if (ctxt.u.n(q3.u_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)
                && o(value)) {// typically, a single-element array?
            serializeFields(value, g, ctxt);
        } else {
        	g.t0();
    		serializeFields(value, g, ctxt);
    		g.H();
        }
    }

    @Override
    public final void f(T value, j3.e_2 g,
            q3.v_2 ctxt, z3.e_2 typeSer)
    {
        // With type info, typeSer.d and typeSer.h frame the fields, and the single-element feature
        // is not consulted.
        typeSer.d(value, g);
        serializeFields(value, g, ctxt);
        typeSer.h(value, g);
    }

    public abstract void serializeFields(T array, j3.e_2 g,
            q3.v_2 ctxt);
}
