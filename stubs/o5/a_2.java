// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package o5;

/** An ad request, built by its builder. */
public final class a_2 extends n5.e_2 {
    public a_2(a_3 builder) {
    }

    public static final class a_3 {
    }
}
