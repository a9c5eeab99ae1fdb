/*
 * Reads JSON values that carry polymorphic type information. The static deserializeScalar maps a
 * bare scalar token straight to a Java value when the base type accepts it. The abstract members
 * expose the type-id settings (inclusion style, resolver, property name) and offer one entry point
 * per JSON shape, plus forProperty for a per-property variant.
 */
package app.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

public abstract class TypeDeserializer {

    /**
     * Reads only the current token and never advances the parser. It returns null when there is no
     * token, when the token's ordinal is outside 7 to 11, or when the base class cannot hold the
     * value. The result comes from isAssignableFrom. For example, a base type of Object accepts
     * every case, while a base type of Integer rejects ordinal 7's text. Ordinals 10 and 11 give
     * fixed Boolean values without reading the parser.
     */
    public static Object deserializeScalar(JsonParser p, JavaType baseType) throws IOException {
        Class<?> cls = baseType.getRawClass();
        JsonToken type = p.currentToken();
        if (type != null) {
            switch (type.ordinal()) {
                case 7:
                    if (cls.isAssignableFrom(String.class)) {
                        return p.getText();
                    }
                    break;
                case 8:
                    if (cls.isAssignableFrom(Integer.class)) {
                        return p.getIntValue();
                    }
                    break;
                
                case 9:
                    if (cls.isAssignableFrom(Double.class)) {
                        return p.getDoubleValue();
                    }
                    break;

                case 10:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        return Boolean.TRUE;
                    }
                    break;

                case 11:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        return Boolean.FALSE;
                    }
                    break;

                default:
                    break;
            }
        }
        return null;
    }

    public abstract Class<?> getValueClass();

    public abstract JsonTypeInfo.As getInclusionType();

    public abstract TypeIdResolver getTypeIdResolver();

    public abstract String getTypeIdPropertyName();

    public abstract TypeDeserializer forProperty(BeanProperty br);

    // Main deserialization methods

    public abstract Object deserializeTypedFromObject(JsonParser p, DeserializationContext ctxt) throws IOException;

    public abstract Object deserializeTypedFromArray(JsonParser p, DeserializationContext ctxt) throws IOException;

    public abstract Object deserializeTypedFromScalar(JsonParser p, DeserializationContext ctxt) throws IOException;

    public abstract Object deserializeTypedFromAny(JsonParser p, DeserializationContext ctxt) throws IOException;
}
