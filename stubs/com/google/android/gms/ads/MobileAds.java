// Stand-in for Google Mobile Ads (an ad service, not served), under the names the app calls it by: nothing is
// loaded; every load reports a failure ("No ad available") on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/** Starts the SDK; its one adapter, this stand-in, reports that it loads no ads. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long started = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus(Collections.singletonMap(
                MobileAds.class.getName(), new AdapterStatus("Stand-in: loads no ads", (int) (System.currentTimeMillis() - started))))));
    }
}
