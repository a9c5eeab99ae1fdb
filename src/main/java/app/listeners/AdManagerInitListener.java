/*
 * Runs once the mobile ads SDK reports that it has initialised. It walks the adapter status map
 * keyed by adapter name and logs each adapter's description and latency at debug level. It then
 * logs an info line saying initialisation finished. Both log calls take their tag from the app
 * name string resource, read through the app instance given to the constructor.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.evdelia.messenger.chat.messaging.EvdeLiaMessengerApp;
import com.evdelia.messenger.chat.messaging.R;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class AdManagerInitListener implements OnInitializationCompleteListener {
    public final EvdeLiaMessengerApp app;

    public AdManagerInitListener(EvdeLiaMessengerApp value) {
        app = value;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        EvdeLiaMessengerApp app = this.app;
        Map statusMap = status.getAdapterStatuses();
        Iterator iterator = statusMap.keySet().iterator();

        while(iterator.hasNext()) {
            String adapter = (String)iterator.next();
            AdapterStatus adapterStatus = (AdapterStatus)statusMap.get(adapter);
            // An adapter whose status entry is null is skipped rather than formatted.
            if (adapterStatus != null) {
                Locale locale = Locale.getDefault();
                String message = "Adapter name: %s, Description: %s, Latency: %d";
                String tag = app.getResources().getString(R.string.app_name);
                // The default locale controls the number format, e.g. an adapter named "X" with
                // latency 120 logs "Adapter name: X, Description: ..., Latency: 120".
                String msg = String.format(locale, message, adapter, adapterStatus.getDescription(), adapterStatus.getLatency());
                Log.d(tag, msg);
            }
        }

        String tag = app.getResources().getString(R.string.app_name);
        String msg = "Ad Manager initialised";
        Log.i(tag, msg);
    }
}
