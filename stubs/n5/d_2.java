// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package n5;

import android.content.Context;

import b6.b_2;

/** Loads native ads. */
public final class d_2 {
    private final c_2 listener;

    private d_2(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(e_2 request) {
        j_2.reportNoFill(listener::d);
    }

    public static final class Builder {
        private c_2 listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(b_2.c_2 onLoaded) {
            return this;
        }

        public Builder withAdListener(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 build() {
            return new d_2(listener);
        }
    }
}
