// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Told how an interstitial load ended. */
public abstract class AdManagerInterstitialAdLoadCallback {
    /** The ad loaded. */
    public abstract void onAdLoaded(AdManagerInterstitialAd interstitialAd);

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
