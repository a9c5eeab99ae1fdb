/*
 * Interpolates through a table of evenly spaced sample values; inputs at or below 0 return 0 and
 * inputs at or above 1 return 1.
 */
package interpolator;

import android.view.animation.Interpolator;

import mathutil.FloatUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) values.length - 1.0f);
    }

    @Override
    public final float getInterpolation(float f1) {
        if (f1 >= 1.0f)
            return 1.0f;
        if (f1 <= 0.0f)
            return 0.0f;

        // With five values, step is 0.25. Input 0.6 gives index 2 and fraction (0.6 − 0.5) / 0.25
        // = 0.4, which is passed to FloatUtils.mix with values 3 and 2. The min keeps index + 1
        // inside the table, which needs at least two values.
        int val1 = (int) ((float) (this.values.length - 1) * f1);
        int index = Math.min(val1, this.values.length - 2);

        float indexFraction = (f1 - (step * ((float) index))) / step;
        return FloatUtils.mix(this.values[index + 1], this.values[index], indexFraction, this.values[index]);
    }
}
