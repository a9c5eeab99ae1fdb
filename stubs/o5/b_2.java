// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package o5;

import android.content.Context;
import android.view.View;

/** A banner ad view; it stays empty. */
public final class b_2 extends View {
    private n5.c_2 listener;

    public b_2(Context context) {
        super(context);
    }

    /** The stand-in fills no ad, so the size and unit are not kept. */
    public void setAdSize(n5.f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(n5.c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad into the view. */
    public void b(a_2 request) {
        n5.j_2.reportNoFill(listener::d);
    }
}
