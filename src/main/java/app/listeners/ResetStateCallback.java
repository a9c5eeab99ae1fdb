package app.listeners;

/**
 * All three overrides clear the shared interstitial ad, whichever one the base class calls.
 */
public final class ResetStateCallback extends n5.FullScreenContentCallback {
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
