package app.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import java.io.IOException;

/**
 * Base class for array serializers.
 *
 * @param <T> Type of Array being handled (array type itself, not element type)
 */
public abstract class ArraySerializerBase<T>
    extends ContainerSerializer<T>
{
    /**
     * Property this serializer is used for, if known; otherwise null
     */
    public final BeanProperty property;

    /**
     * Keeps the handled type from src but takes a new property.
     */
    public ArraySerializerBase(ArraySerializerBase<?> src,
            BeanProperty property)
    {
        super(src.handledType(), false);
        this.property = property;
    }

    public ArraySerializerBase(Class<T> cls) {
        super(cls);
        property = null;
    }

    public ArraySerializerBase(Class<T> cls, BeanProperty property) {
        super(cls);
        this.property = property;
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
        // With type info, writeTypePrefix and writeTypeSuffix frame the fields, and the single-element feature
        // is not consulted.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g, typeSer.typeId(value, JsonToken.START_ARRAY));
        serializeFields(value, g, ctxt);
        typeSer.writeTypeSuffix(g, typeIdDef);
    }

    public abstract void serializeFields(T array, JsonGenerator g,
            SerializerProvider ctxt) throws IOException;
}
