// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads;

/** Told of a full-screen ad's content. */
public abstract class FullScreenContentCallback {
    /** The content was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The content failed to show. */
    public void onAdFailedToShowFullScreenContent() {
    }

    /** The content was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
