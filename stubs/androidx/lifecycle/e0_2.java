// Stands in under an obfuscated name for the view-binding helper that finds a child view of a root.
package androidx.lifecycle;

import android.view.View;

public final class e0_2 {
    /** The view with the id under the root, or null. */
    public static View d(View root, int id) {
        return root.findViewById(id);
    }
}
