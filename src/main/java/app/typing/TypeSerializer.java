package app.typing;

/**
 * Writers come in prefix and suffix pairs for each shape: scalar, object and array.
 */
public abstract class TypeSerializer {

    public abstract TypeSerializer forProperty(q3.c_2 prop);

    /*
    /**********************************************************************
    /* Writing type information
    /**********************************************************************
     */

    public abstract void writeTypePrefixForScalar(Object value, j3.e_2 gen);
    public abstract void writeTypePrefixForObject(Object value, j3.e_2 gen);
    public abstract void writeTypePrefixForArray(Object value, j3.e_2 gen);
    public abstract void writeTypeSuffixForScalar(Object value, j3.e_2 gen);
    public abstract void writeTypeSuffixForObject(Object value, j3.e_2 gen);
    public abstract void writeTypeSuffixForArray(Object value, j3.e_2 gen);

    /**
     * Same as {@link #writeTypePrefixForScalar(Object, j3.e_2)}; the type
     * argument is ignored.
     */
    public void writeTypePrefixForScalar(Object value, j3.e_2 gen,
            Class<?> type) {
        writeTypePrefixForScalar(value, gen);
    }

    /**
     * Takes the type id directly instead of deriving it from the value.
     */
    public abstract void writeTypePrefixWithId(Object value, j3.e_2 gen,
            String id);

    public abstract void writeTypeIdPrefix(j3.e_2 gen, String id);
}
