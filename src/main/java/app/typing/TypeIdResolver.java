package app.typing;

import com.fasterxml.jackson.databind.JavaType;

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
    JavaType typeFromId(String id);

    String getDescForKnownTypeIds();
}
