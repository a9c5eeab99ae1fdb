// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package n5;

import android.os.Handler;
import android.os.Looper;

/** Why an ad did not load. */
public final class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }

    /** Reports "no fill" to the failure callback on the main thread, as every load here ends. */
    public static void reportNoFill(java.util.function.Consumer<j_2> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.accept(new j_2(3, "No ad available")));
    }
}
