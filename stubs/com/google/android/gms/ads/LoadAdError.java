// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Why an ad did not load. */
public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Reports "no fill" to the failure callback on the main thread, as every load here ends. */
    public static void reportNoFill(java.util.function.Consumer<LoadAdError> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.accept(new LoadAdError(3, "No ad available")));
    }
}
