// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No fill.") on the main thread.
package o5;

import android.content.Context;
import android.view.View;

/** A banner ad view; it stays empty. */
public final class b_2 extends View {
    private n5.f_2 size;
    private String adUnitId;
    private n5.c_2 listener;

    public b_2(Context context) {
        super(context);
    }

    public void setAdSize(n5.f_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(n5.c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad into the view. */
    public void b(a_2 request) {
        if (listener != null) n5.j_2.reportNoFill(listener::d);
    }
}
