// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each ad adapter once the SDK has started. */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> states;

    public InitializationStatus(Map<String, AdapterStatus> states) {
        this.states = states;
    }

    public Map<String, AdapterStatus> getAdapterStatuses() {
        return states;
    }
}
