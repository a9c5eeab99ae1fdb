package app.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import java.io.IOException;

/**
 * Base class for serializers of container types written as JSON arrays.
 *
 * @param <T> Actual Java type of values serialized
 */
public abstract class ContainerSerializerBase<T>
	extends ContainerSerializer<T> implements ContextualSerializer
{
    /**
     * Property used for this serializer, if known; otherwise null
     */
    public final BeanProperty property;

    /**
     * This is the declared type of contained elements
     */
    public final JavaType type;

    /**
     * Handler used for values, if they can be statically determined
     */
    public final JsonSerializer<Object> valueSerializer;

    /**
     * Handler that handles types for which `valueSerializer` does not work
     * (or is not used for other reasons); usually when concrete type can
     * vary and needs to be resolved.
     */
    public PropertySerializerMap dynamicSerializers;

    /**
     * Whether the declared element type must be used.
     */
    public final boolean staticTyping;

    /**
     * Alternate type serializer used when explicit type information is
     * to be embedded.
     */
    public final TypeSerializer typeSerializer;

    public ContainerSerializerBase(Class<?> t, JavaType et,
        boolean staticTyping, TypeSerializer vts, BeanProperty property,
        JsonSerializer<Object> valueSerializer)
    {
        super(t, false);
        type = et;
        // Static typing is forced on when et.isFinal() is true, even if the caller passed false.
        this.staticTyping = staticTyping || (et != null && et.isFinal());
        typeSerializer = vts;
        this.property = property;
        this.valueSerializer = valueSerializer;
        // Starts from the empty property map. The findAndAdd methods replace it whenever a lookup returns a
        // different map.
        dynamicSerializers = PropertySerializerMap.emptyForProperties();
    }

    @SuppressWarnings("unchecked")
    public ContainerSerializerBase(ContainerSerializerBase<?> src,
        BeanProperty property, TypeSerializer vts, JsonSerializer<?> valueSerializer)
    {
        // The copy shares src's element type, static flag and dynamic map. Property, type
        // serializer and value serializer are taken from the arguments.
        super(src);
        type = src.type;
        staticTyping = src.staticTyping;
        typeSerializer = vts;
        this.property = property;
        this.valueSerializer = (JsonSerializer<Object>) valueSerializer;
        dynamicSerializers = src.dynamicSerializers;
    }

    /**
     * Resolution order: an annotated serializer on the property, else valueSerializer, then
     * i(...). If still none, a declared element type is used for lookup only when static typing
     * applies or n(...) allows it. A contextual result is resolved for this property.
     */
    @Override
    public final JsonSerializer<?> createContextual(SerializerProvider provider,
            BeanProperty property) throws JsonMappingException
    {
        // Contextualize the type serializer for the property
        TypeSerializer typeSer = typeSerializer;
        if (typeSer != null) {
            typeSer = typeSer.forProperty(property);
        }
        // Property-annotation overrides
        JsonSerializer<?> ser = null;

        if (property != null) {
            AnnotatedMember propDef = property.getMember();
            if (propDef != null) {
                Object serDef = provider.getAnnotationIntrospector().findContentSerializer(propDef);
                if (serDef != null) {
                    ser = provider.serializerInstance(propDef, serDef);
                }
            }
        }
        if (ser == null) {
            ser = valueSerializer;
        }

        ser = findContextualConvertingSerializer(provider, property, ser);
        // If no serializer found, find one via provider based on declared type
        if (ser == null) {
            if ((ser == null) && (type != null)) {
                if (staticTyping || hasContentTypeAnnotation(provider, property)) {
                    ser = provider.findContentValueSerializer(type, property);
                }
            }
        } else if (ser instanceof ContextualSerializer) {
            ser = ((ContextualSerializer) ser).createContextual(provider, property);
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
    public final void serialize(T value, JsonGenerator g, SerializerProvider ctxt) throws IOException
    {
        // Should we force wrapping of scalars?
        if (ctxt.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)
                && hasSingleElement(value)) {// typically, a single-element array?
            serializeFields(value, g, ctxt);
        } else {
    		g.writeStartArray();
    		serializeFields(value, g, ctxt);
    		g.writeEndArray();
        }
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator g,
        SerializerProvider ctxt, TypeSerializer typeSer) throws IOException
    {
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g, typeSer.typeId(value, JsonToken.START_ARRAY));
        serializeFields(value, g, ctxt);
        typeSer.writeTypeSuffix(g, typeIdDef);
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
    public abstract ContainerSerializerBase<T> withResolved(BeanProperty property,
            TypeSerializer vts,
            JsonSerializer<?> valueSerializer);

    public abstract void serializeFields(T bean, JsonGenerator gen, SerializerProvider prov) throws IOException;

    public final JsonSerializer<Object> findAndAddPrimarySerializer(PropertySerializerMap map,
            Class<?> type, SerializerProvider provider) throws JsonMappingException
    {
        // The map may come back as a new instance. It is stored only when it differs, so later
        // lookups reuse added entries. This mutates dynamicSerializers on a shared serializer.
        PropertySerializerMap.SerializerAndMapResult result = map.findAndAddPrimarySerializer(type, provider, property);
        if (map != result.map) {
            dynamicSerializers = result.map;
        }
        return result.serializer;
    }

    public final JsonSerializer<Object> findAndAddSerializerForType(PropertySerializerMap map,
            JavaType type, SerializerProvider provider) throws JsonMappingException
    {
        // Same as above but keyed by the full JavaType instead of a raw class.
        PropertySerializerMap.SerializerAndMapResult result = map.findAndAddPrimarySerializer(type, provider, property);
        if (map != result.map) {
            dynamicSerializers = result.map;
        }
        return result.serializer;
    }
}
