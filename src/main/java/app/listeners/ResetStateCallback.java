package app.listeners;

/**
 * All three overrides clear the shared interstitial ad, whichever one the base class calls.
 */
public final class ResetStateCallback extends androidx.activity.result.c_2 {
    @Override
    public final void q() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void u() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void s() {
        AdManager.interstitialAd = null;
    }
}
