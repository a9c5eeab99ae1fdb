// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** A banner ad view; it stays empty. */
public final class AdManagerAdView extends View {
    private AdListener listener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /** The stand-in fills no ad, so the size and unit are not kept. */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad into the view. */
    public void loadAd(AdManagerAdRequest request) {
        LoadAdError.reportNoFill(listener::onAdFailedToLoad);
    }
}
