/*
 * Tests three things in the typing package: how TypeDeserializer.deserializeScalar turns the
 * current token into a value, that NamedType equality ignores the name, and that a caller's
 * TypeIdResolver and TypeSerializer work through the abstract contracts. The scalar helper moves a
 * fresh parser onto its first token before handing it over, because deserializeScalar reads
 * whatever token is current. The caller classes write a scalar as [id, value] through a
 * JsonGenerator over a StringWriter.
 */
package app.typing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import java.io.IOException;
import java.io.StringWriter;
import org.junit.Test;

public class TypingTest {
    private static final JsonFactory JSON = new JsonFactory();

    /**
     * Builds the base JavaType from a class and returns whatever deserializeScalar yields for the
     * first token of the text.
     */
    private static Object scalar(String json, Class<?> base) throws IOException {
        JsonParser p = JSON.createParser(json);
        p.nextToken();
        return TypeDeserializer.deserializeScalar(p, TypeFactory.defaultInstance().constructType(base));
    }

    @Test
    public void deserializeScalarReturnsAcceptedTokenValues() throws IOException {
        assertEquals("s", scalar("\"s\"", Object.class));
        // A numeric token under a Number base comes back as Integer 5.
        assertEquals(5, scalar("5", Number.class));
        assertEquals(2.5, scalar("2.5", Object.class));
        assertEquals(Boolean.TRUE, scalar("true", Boolean.class));
        assertEquals(Boolean.FALSE, scalar("false", Object.class));
        // A token whose kind the base type cannot take gives null: a number for String, or a
        // string for Integer.
        assertNull(scalar("5", String.class));
        assertNull(scalar("\"s\"", Integer.class));
        // A JSON null and the start of an array also give null.
        assertNull(scalar("null", Object.class));
        assertNull(scalar("[1]", Object.class));
        // Without nextToken the parser has no current token, so the result is null even for valid
        // input.
        assertNull(TypeDeserializer.deserializeScalar(JSON.createParser("1"), TypeFactory.defaultInstance().constructType(Object.class)));
    }

    @Test
    public void namedTypeEqualityIgnoresName() {
        // Equality and hash depend only on the class, so differing names, even a null one, still
        // compare equal.
        assertEquals(new NamedType(String.class, "a"), new NamedType(String.class, "b"));
        assertEquals(new NamedType(String.class, "a").hashCode(), new NamedType(String.class, null).hashCode());
        assertNotEquals(new NamedType(String.class, "a"), new NamedType(Integer.class, "a"));
    }

    /** A caller's resolver and serializer: ids are simple class names, written as a wrapper array. */
    static class SimpleNames implements TypeIdResolver {
        @Override public void init() {}
        /**
         * The id is the value's runtime simple name, and typeFromId prefixes "java.lang.", so ids
         * resolve back only to java.lang classes such as Integer.
         */
        @Override public String idFromValue(Object value) { return value.getClass().getSimpleName(); }
        @Override public String idFromValueAndType(Object value, Class<?> type) { return type.getSimpleName(); }
        @Override public JavaType typeFromId(String id) {
            return TypeFactory.defaultInstance().constructFromCanonical("java.lang." + id);
        }
        @Override public String getDescForKnownTypeIds() { return "simple class names"; }
    }

    /**
     * Opens an array and writes the id before a scalar, then closes the array after it; the object
     * and array hooks write nothing.
     */
    static class WrapperArray extends TypeSerializer {
        final TypeIdResolver ids = new SimpleNames();
        @Override public TypeSerializer forProperty(BeanProperty prop) { return this; }
        @Override public void writeTypePrefixForScalar(Object value, JsonGenerator gen) throws IOException {
            // The prefix passes through writeTypePrefixWithId into writeTypeIdPrefix, so
            // overriding only the last step changes how every id is written.
            writeTypePrefixWithId(value, gen, ids.idFromValue(value));
        }
        @Override public void writeTypePrefixForObject(Object value, JsonGenerator gen) {}
        @Override public void writeTypePrefixForArray(Object value, JsonGenerator gen) {}
        @Override public void writeTypeSuffixForScalar(Object value, JsonGenerator gen) throws IOException { gen.writeEndArray(); }
        @Override public void writeTypeSuffixForObject(Object value, JsonGenerator gen) {}
        @Override public void writeTypeSuffixForArray(Object value, JsonGenerator gen) {}
        @Override public void writeTypePrefixWithId(Object value, JsonGenerator gen, String id) throws IOException {
            writeTypeIdPrefix(gen, id);
        }
        @Override public void writeTypeIdPrefix(JsonGenerator gen, String id) throws IOException {
            gen.writeStartArray();
            gen.writeString(id);
        }
    }

    @Test
    public void callerImplementationsWorkThroughTheContracts() throws IOException {
        StringWriter out = new StringWriter();
        // Closing the generator at the end of the block flushes it into the writer before the text
        // is compared.
        try (JsonGenerator gen = JSON.createGenerator(out)) {
            TypeSerializer ser = new WrapperArray().forProperty(null);
            // The result carries "Integer", not "Long", so the id comes from the value's runtime
            // class rather than the type argument.
            ser.writeTypePrefixForScalar(7, gen, Long.class);
            gen.writeNumber(7);
            ser.writeTypeSuffixForScalar(7, gen);
        }
        assertEquals("[\"Integer\",7]", out.toString());
    }
}
