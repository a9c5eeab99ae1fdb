package app.typing;

import q3.h_2;

/**
 * Interface that defines interface for converting between Java class
 * ("used" class) and type id ("declared type") that is included.
 */
public interface TypeIdResolver {

    void init();

    String idFromValue(Object value);

    String idFromValueAndType(Object value, Class<?> suggestedType);

    /**
     * Maps an id back to a type, the reverse of idFromValue.
     */
    h_2 typeFromId(String id);

    String getDescForKnownTypeIds();
}
