// Stands in under an invented name for androidx.core's ContextCompat, handing on to it.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static final Object lock = new Object();

    public static final class Api23 {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
