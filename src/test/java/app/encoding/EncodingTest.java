/*
 * Checks that Encoding's equality and hash code depend on the name alone.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EncodingTest {
    @Test
    public void equalByName() {
        assertEquals(new Encoding("UTF-8"), new Encoding("UTF-8"));
        assertEquals(new Encoding("UTF-8").hashCode(), new Encoding("UTF-8").hashCode());
        assertNotEquals(new Encoding("UTF-8"), new Encoding("ASCII"));
        // An Encoding never equals a plain String, even one with the same name.
        assertNotEquals(new Encoding("UTF-8"), "UTF-8");
    }
}
