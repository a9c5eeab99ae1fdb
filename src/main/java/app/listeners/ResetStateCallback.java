/*
 * Full-screen ad callback that clears the shared AdManager.interstitialAd field when the ad is
 * shown, dismissed or fails to show, so the field no longer holds that ad.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ResetStateCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
