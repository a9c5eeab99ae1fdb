// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** An ad request, built by its builder. */
public final class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
