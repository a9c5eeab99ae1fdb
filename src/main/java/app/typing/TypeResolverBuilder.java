/*
 * Fluent builder for type-id handling. T is the concrete builder type, so each configuring method
 * returns that type and calls can be chained. Once configured, it builds the deserializer and
 * serializer for a base type together with its known NamedType subtypes.
 */
package app.typing;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Collection;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;

public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>>
{
    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    T defaultImpl(Class<?> defaultImpl);

    TypeDeserializer buildTypeDeserializer(
            DeserializationConfig config, JavaType baseType, Collection<NamedType> subtypes);

    TypeSerializer buildTypeSerializer(
            SerializationConfig config, JavaType baseType, Collection<NamedType> subtypes);

    /**
     * Method called to configure id inclusion strategy to use
     * 
     * @return This builder, to allow chained calls
     */
    T inclusion(JsonTypeInfo.As includeAs);

    /**
     * Returns the class set through defaultImpl.
     */
    Class<?> getDefaultImpl();

    T idType(JsonTypeInfo.Id idType, TypeIdResolver idResolver);

    T typeProperty(String typeIdPropertyName);

    T typeIdVisibility(boolean isVisible);
}
