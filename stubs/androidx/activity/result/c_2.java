// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package androidx.activity.result;

/** Told of a full-screen ad's content. */
public abstract class c_2 {
    /** The content was dismissed. */
    public void q() {
    }

    /** The content failed to show. */
    public void s() {
    }

    /** The content was shown. */
    public void u() {
    }
}
