/*
 * Checks the package's Jackson serializers by registering them on one ObjectMapper through a
 * SimpleModule and comparing the exact JSON text it writes. The two nested container classes fill
 * in only the abstract hooks of ArraySerializerBase and ContainerSerializerBase. That way the base
 * classes' own behaviour can be observed: array framing, single-element unwrapping, type-id
 * wrapping and contextual lookup of an element serializer. All tests share the mapper field, and
 * the unwrapping case works on a copy of it so the shared one keeps its default features.
 */
package app.serialization;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SerializersTest {

    /**
     * Writes only the element numbers; the surrounding brackets, or their absence when unwrapping,
     * come from the base class. It reports no content type or serializer and answers a value type
     * serializer by returning itself.
     */
    static class IntArraySerializer extends ArraySerializerBase<int[]> {
        IntArraySerializer() { super(int[].class); }
        @Override public void serializeFields(int[] a, JsonGenerator g, SerializerProvider p) throws IOException {
            for (int v : a) g.writeNumber(v);
        }
        /**
         * The base class consults this when WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED is on, so {1} comes
         * out as 1 while {1, 2} stays [1,2].
         */
        @Override public boolean hasSingleElement(int[] a) { return a.length == 1; }
        @Override public JavaType getContentType() { return null; }
        @Override public JsonSerializer<?> getContentSerializer() { return null; }
        @Override protected ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer t) { return this; }
    }

    static class ListSerializer extends ContainerSerializerBase<List> {
        /**
         * Apart from the handled class, every argument is null or false, so this registered
         * instance starts with no element serializer and no property.
         */
        ListSerializer() { super(List.class, null, false, null, null, null); }
        ListSerializer(ListSerializer src, BeanProperty p, TypeSerializer vts, JsonSerializer<?> vs) { super(src, p, vts, vs); }
        /**
         * Contextual resolution builds a property-bound copy through this method, which is how the
         * contentUsing serializer on Names reaches valueSerializer.
         */
        @Override public ContainerSerializerBase<List> withResolved(BeanProperty p, TypeSerializer vts, JsonSerializer<?> vs) {
            return new ListSerializer(this, p, vts, vs);
        }
        @Override public void serializeFields(List list, JsonGenerator g, SerializerProvider p) throws IOException {
            for (Object o : list) {
                // Without a resolved serializer, each element is looked up by its runtime class
                // and cached in dynamicSerializers, so ["a",2] uses a string serializer and then a
                // number serializer.
                JsonSerializer<Object> s = valueSerializer != null ? valueSerializer
                        : findAndAddPrimarySerializer(dynamicSerializers, o.getClass(), p);
                s.serialize(o, g, p);
            }
        }
        @Override public boolean hasSingleElement(List list) { return list.size() == 1; }
        @Override public JavaType getContentType() { return type; }
        @Override public JsonSerializer<?> getContentSerializer() { return valueSerializer; }
        @Override protected ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer t) { return this; }
    }

    /**
     * Upper-cases each string; Names uses it as the content serializer, so "ann" is written as
     * "ANN".
     */
    public static class Upper extends StdSerializer<String> {
        public Upper() { super(String.class); }
        @Override public void serialize(String s, JsonGenerator g, SerializerProvider p) throws IOException {
            g.writeString(s.toUpperCase());
        }
    }

    /**
     * Writes different text on the typed path than on the plain one, so a test can tell which path
     * JsonSerializableSerializer took.
     */
    static class SelfWriting extends JsonSerializable.Base {
        @Override public void serialize(JsonGenerator g, SerializerProvider p) throws IOException { g.writeString("self"); }
        @Override public void serializeWithType(JsonGenerator g, SerializerProvider p, TypeSerializer t) throws IOException {
            g.writeString("typed self");
        }
    }

    public static class Names {
        @JsonSerialize(contentUsing = Upper.class)
        public List<String> names = Arrays.asList("ann", "bob");
    }

    public static class Box {
        /**
         * Type ids are class names wrapped in a two-element array, so an int[] becomes
         * ["[I",[1,2]].
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_ARRAY)
        public Object value;
        Box(Object value) { this.value = value; }
    }

    public static class Typed {
        /**
         * Class-name ids on an int array and a list, followed by a plain field, so a mismatch in
         * how type ids frame the custom container output would also disturb the text after it.
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
        public Object numbers = new int[] {1};
        @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
        public Object names = Arrays.asList("z");
        public String last = "end";
    }

    private final ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
            .addSerializer(new SqlDateSerializer())
            .addSerializer(new SqlTimeSerializer())
            .addSerializer(JsonSerializableSerializer.instance)
            .addSerializer(new IntArraySerializer())
            .addSerializer(new ListSerializer()));

    @Test
    public void sqlDateAndTimeAreWrittenAsText() throws Exception {
        assertEquals("\"2024-03-05\"", mapper.writeValueAsString(java.sql.Date.valueOf("2024-03-05")));
        // Adding 250 ms still gives the same text, because the time is written without a fraction
        // of a second.
        assertEquals("\"13:45:07\"", mapper.writeValueAsString(new java.sql.Time(java.sql.Time.valueOf("13:45:07").getTime() + 250)));
    }

    @Test
    public void selfWritingValueWritesItself() throws Exception {
        assertEquals("\"self\"", mapper.writeValueAsString(new SelfWriting()));
        // Although the property asks for wrapper-array type info, only the value's own
        // serializeWithType output appears, so the type serializer is handed to the value rather
        // than applied around it.
        assertEquals("{\"value\":\"typed self\"}", mapper.writeValueAsString(new Box(new SelfWriting())));
    }

    @Test
    public void arraysAreWrittenAsJsonArrays() throws Exception {
        assertEquals("[1,2]", mapper.writeValueAsString(new int[] {1, 2}));
        assertEquals("[1]", mapper.writeValueAsString(new int[] {1}));
        // Mixed element classes exercise the per-class dynamic lookup in ListSerializer.
        assertEquals("[\"a\",2]", mapper.writeValueAsString(Arrays.asList("a", 2)));
        // Enabling the feature on a copy leaves the shared mapper wrapping single elements, as
        // asserted just above.
        ObjectMapper unwrapping = mapper.copy().enable(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        assertEquals("1", unwrapping.writeValueAsString(new int[] {1}));
        assertEquals("\"a\"", unwrapping.writeValueAsString(Arrays.asList("a")));
        assertEquals("[1,2]", unwrapping.writeValueAsString(new int[] {1, 2}));
    }

    @Test
    public void typeInfoFramesTheElements() throws Exception {
        assertEquals("{\"value\":[\"[I\",[1,2]]}", mapper.writeValueAsString(new Box(new int[] {1, 2})));
        // A plain ObjectMapper, with none of these serializers, gives the expected text, so the
        // custom serializers must match Jackson's built-in output with class type ids.
        assertEquals(new ObjectMapper().writeValueAsString(new Typed()), mapper.writeValueAsString(new Typed()));
    }

    @Test
    public void containerResolvesElementSerializerForProperty() throws Exception {
        // The element serializer comes from the contentUsing annotation, not from the element
        // class lookup.
        assertEquals("{\"names\":[\"ANN\",\"BOB\"]}", mapper.writeValueAsString(new Names()));
    }
}
