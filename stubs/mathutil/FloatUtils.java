// Stand-in for an outside library's float helper, written from its one caller (LookupInterpolator).
package mathutil;

public final class FloatUtils {
    /** The value between start and end at the given fraction, counted from base. */
    public static float mix(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
