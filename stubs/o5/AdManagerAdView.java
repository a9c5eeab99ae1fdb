// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package o5;

import android.content.Context;
import android.view.View;

/** A banner ad view; it stays empty. */
public final class AdManagerAdView extends View {
    private n5.AdListener listener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /** The stand-in fills no ad, so the size and unit are not kept. */
    public void setAdSize(n5.AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(n5.AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad into the view. */
    public void loadAd(AdManagerAdRequest request) {
        n5.LoadAdError.reportNoFill(listener::onAdFailedToLoad);
    }
}
