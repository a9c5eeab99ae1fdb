package app.typing;

import i3.y_2;

import java.util.Collection;

import q3.h_2;
import q3.t_2;

/**
 * Self-typed, so the chained setters return the concrete builder type T rather than the interface.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>>
{
    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    T defaultImpl(Class<?> defaultImpl);

    /**
     * Both builders receive the known subtypes. NamedType equality ignores the name, so entries
     * are matched only by class.
     */
    TypeDeserializer buildTypeDeserializer(
            q3.e_2 config, h_2 baseType, Collection<NamedType> subtypes);

    TypeSerializer buildTypeSerializer(
            t_2 config, h_2 baseType, Collection<NamedType> subtypes);

    /**
     * Method called to configure id inclusion strategy to use
     * 
     * @return This builder, to allow chained calls
     */
    T inclusion(y_2.a_2 includeAs);

    Class<?> getDefaultImpl();

    T idType(y_2.b_2 idType, TypeIdResolver idResolver);

    T typeProperty(String typeIdPropertyName);

    T typeIdVisibility(boolean isVisible);
}
