// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package b6;

/** A native ad. */
public abstract class b_2 {
    /** Releases the ad. */
    public abstract void a();

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
