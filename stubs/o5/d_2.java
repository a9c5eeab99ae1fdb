// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package o5;

/** Told how an interstitial load ended. */
public abstract class d_2 {
    /** The ad loaded. */
    public abstract void t(c_2 interstitialAd);

    /** The load failed. */
    public abstract void r(n5.j_2 error);
}
