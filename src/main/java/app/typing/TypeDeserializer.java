package app.typing;

import i3.y_2;

import j3.i_2;
import j3.l_2;

import q3.f_2;
import q3.h_2;

public abstract class TypeDeserializer {

    /**
     * Returns the current token as a value only when its boxed type is assignable to the base
     * type's class. In every other case, including a null token, it returns null.
     */
    public static Object deserializeScalar(i_2 p, h_2 baseType) {
        Class<?> cls = baseType.u;
        l_2 type = p.g0();
        if (type != null) {
            // The case numbers are enum ordinal() positions, so they break if the constants of
            // that enum are reordered.
            switch (type.ordinal()) {
                case 7:
                    // isAssignableFrom also accepts supertypes, so a base of Object matches all
                    // five cases.
                    if (cls.isAssignableFrom(String.class)) {
                        return p.q0();
                    }
                    break;
                case 8:
                    if (cls.isAssignableFrom(Integer.class)) {
                        return p.l0();
                    }
                    break;
                
                case 9:
                    if (cls.isAssignableFrom(Double.class)) {
                        return p.i0();
                    }
                    break;

                case 10:
                    if (cls.isAssignableFrom(Boolean.class)) {
                        // The two boolean cases return constants and read nothing from the parser.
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

    public abstract y_2.a_2 getInclusionType();

    public abstract TypeIdResolver getTypeIdResolver();

    public abstract String getTypeIdPropertyName();

    public abstract TypeDeserializer forProperty(q3.c_2 br);

    // Main deserialization methods

    public abstract Object deserializeTypedFromObject(i_2 p, f_2 ctxt);

    public abstract Object deserializeTypedFromArray(i_2 p, f_2 ctxt);

    public abstract Object deserializeTypedFromScalar(i_2 p, f_2 ctxt);

    public abstract Object deserializeTypedFromAny(i_2 p, f_2 ctxt);
}
