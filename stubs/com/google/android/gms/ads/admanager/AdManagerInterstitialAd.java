// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen interstitial ad. */
public class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;

    /** Loads an interstitial ad. */
    public static void load(Context context, String adUnitId, AdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        LoadAdError.reportNoFill(loadCallback::onAdFailedToLoad);
    }

    /** Sets the callback told of the full-screen content. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; with nothing to show, it is at once shown and dismissed. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
