// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads;

/** Told of an ad's events. */
public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }
}
