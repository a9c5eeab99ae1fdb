// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package o5;

import android.app.Activity;
import android.content.Context;

/** A full-screen interstitial ad. */
public class c_2 {
    private androidx.activity.result.c_2 callback;

    /** Loads an interstitial ad. */
    public static void load(Context context, String adUnitId, n5.e_2 request, d_2 loadCallback) {
        n5.j_2.reportNoFill(loadCallback::r);
    }

    /** Sets the callback told of the full-screen content. */
    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; with nothing to show, it is at once shown and dismissed. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.u();
            callback.q();
        }
    }
}
