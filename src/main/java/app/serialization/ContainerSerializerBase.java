package app.serialization;

/**
 * Base class for serializers of container types written as JSON arrays.
 *
 * @param <T> Actual Java type of values serialized
 */
public abstract class ContainerSerializerBase<T>
	extends c4.g_2<T> implements c4.h_2
{
    /**
     * Property used for this serializer, if known; otherwise null
     */
    public final q3.c_2 property;

    /**
     * This is the declared type of contained elements
     */
    public final q3.h_2 type;

    /**
     * Handler used for values, if they can be statically determined
     */
    public final q3.m_2<Object> valueSerializer;

    /**
     * Handler that handles types for which `valueSerializer` does not work
     * (or is not used for other reasons); usually when concrete type can
     * vary and needs to be resolved.
     */
    public d4.k_2 dynamicSerializers;

    /**
     * Whether the declared element type must be used.
     */
    public final boolean staticTyping;

    /**
     * Alternate type serializer used when explicit type information is
     * to be embedded.
     */
    public final z3.e_2 typeSerializer;

    public ContainerSerializerBase(Class<?> t, q3.h_2 et,
        boolean staticTyping, z3.e_2 vts, q3.c_2 property,
        q3.m_2<Object> valueSerializer)
    {
        super(t, false);
        type = et;
        // Static typing is forced on when et.c0() is true, even if the caller passed false.
        this.staticTyping = staticTyping || (et != null && et.c0());
        typeSerializer = vts;
        this.property = property;
        this.valueSerializer = valueSerializer;
        // Starts from d4.k_2.b_2.a. The findAndAdd methods replace it whenever a lookup returns a
        // different map.
        dynamicSerializers = d4.k_2.b_2.a;
    }

    @SuppressWarnings("unchecked")
    public ContainerSerializerBase(ContainerSerializerBase<?> src,
        q3.c_2 property, z3.e_2 vts, q3.m_2<?> valueSerializer)
    {
        // The copy shares src's element type, static flag and dynamic map. Property, type
        // serializer and value serializer are taken from the arguments.
        super(src);
        type = src.type;
        staticTyping = src.staticTyping;
        typeSerializer = vts;
        this.property = property;
        this.valueSerializer = (q3.m_2<Object>) valueSerializer;
        dynamicSerializers = src.dynamicSerializers;
    }

    /**
     * Resolution order: an annotated serializer on the property, else valueSerializer, then
     * i(...). If still none, a declared element type is used for lookup only when static typing
     * applies or n(...) allows it. A contextual result is resolved for this property.
     */
    @Override
    public final q3.m_2<?> b(q3.v_2 provider,
            q3.c_2 property)
    {
        // Contextualize the type serializer for the property
        z3.e_2 typeSer = typeSerializer;
        if (typeSer != null) {
            typeSer = typeSer.a(property);
        }
        // Property-annotation overrides
        q3.m_2<?> ser = null;

        if (property != null) {
            y3.d_2 propDef = property.b();
            if (propDef != null) {
                Object serDef = provider.s().c(propDef);
                if (serDef != null) {
                    ser = provider.t(serDef);
                }
            }
        }
        if (ser == null) {
            ser = valueSerializer;
        }

        ser = i(provider, property, ser);
        // If no serializer found, find one via provider based on declared type
        if (ser == null) {
            if ((ser == null) && (type != null)) {
                if (staticTyping || n(provider, property)) {
                    ser = provider.r(type, property);
                }
            }
        } else if (ser instanceof c4.h_2) {
            ser = ((c4.h_2) ser).b(provider, property);
        }
        // Identity checks: when nothing changed, this instance is reused instead of building a new
        // one.
        if (ser == valueSerializer
            && property == this.property && typeSerializer == typeSer) {
            return this;
        }
        return this.withResolved(property, typeSer, ser);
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
        typeSer.d(value, g);
        serializeFields(value, g, ctxt);
        typeSer.h(value, g);
    }

    /**
     * Method called to construct a version that uses specified property,
     * value serializer and element type information.
     *
     * @param property Property (for contextual serializers) to use for serializer
     * @param vts Type serializer to use for dynamic type information, if needed; null if none.
     * @param valueSerializer Serializer for entries
     *
     * @return Resolved serializer
     */
    public abstract ContainerSerializerBase<T> withResolved(q3.c_2 property,
            z3.e_2 vts,
            q3.m_2<?> valueSerializer);

    public abstract void serializeFields(T bean, j3.e_2 gen, q3.v_2 prov);

    public final q3.m_2<Object> findAndAddPrimarySerializer(d4.k_2 map,
            Class<?> type, q3.v_2 provider)
    {
        // The map may come back as a new instance. It is stored only when it differs, so later
        // lookups reuse added entries. This mutates dynamicSerializers on a shared serializer.
        d4.k_2.d_2 result = map.a(type, provider, property);
        if (map != result.b) {
            dynamicSerializers = result.b;
        }
        return result.a;
    }

    public final q3.m_2<Object> findAndAddSerializerForType(d4.k_2 map,
            q3.h_2 type, q3.v_2 provider)
    {
        // Same as above but keyed by the full q3.h_2 type instead of a raw class.
        d4.k_2.d_2 result = map.b(type, provider, property);
        if (map != result.b) {
            dynamicSerializers = result.b;
        }
        return result.a;
    }
}
