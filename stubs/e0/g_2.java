// Stands in under an obfuscated name for androidx.core's ResourcesCompat, handing on to it.
package e0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    public static final class a_2 {
        /** The drawable for the theme. */
        public static Drawable a(Resources res, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(res, id, theme);
        }
    }
}
