/*
 * Checks that LookupInterpolator reads linearly between evenly spaced table values.
 */
package interpolator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    static class EaseOut extends LookupInterpolator {
        EaseOut() { super(new float[] {0f, 0.8f, 1f}); }
    }

    @Test
    public void interpolatesBetweenTableValues() {
        EaseOut ease = new EaseOut();
        assertEquals(0f, ease.getInterpolation(0f), 0f);
        // With three values, 0.25 lies halfway between 0 and 0.8, giving 0.4; 0.75 lies halfway
        // between 0.8 and 1, giving 0.9.
        assertEquals(0.4f, ease.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.8f, ease.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.9f, ease.getInterpolation(0.75f), 1e-6f);
        assertEquals(1f, ease.getInterpolation(1f), 0f);
    }
}
