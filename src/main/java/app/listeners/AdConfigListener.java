/*
 * Keeps the ads on/off setting in step with a database value. Each change is parsed into the
 * app-wide showAds flag, logged, and saved in preferences under "show_ads". A cancelled read only
 * logs the error message.
 */
package app.listeners;

import android.util.Log;

import com.evdelia.messenger.chat.messaging.EvdeLiaMessengerApp;

import prefs.Prefs;

import da.DatabaseError;
import da.ValueEventListener;

import da.DataSnapshot;

public final class AdConfigListener implements ValueEventListener {
    public final EvdeLiaMessengerApp app;

    @Override
    public final void onDataChange(DataSnapshot info) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
        // text turns ads off.
        EvdeLiaMessengerApp.showAds = Boolean.parseBoolean((String) info.getValue());
        Log.e("TAGS_SHOW_AD", String.valueOf(EvdeLiaMessengerApp.showAds));
        Prefs.putBoolean("show_ads", EvdeLiaMessengerApp.showAds, app.getApplicationContext());
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        String tag = "Firebase Ad Config Loading Error: ";
        String msg = error.message;
        Log.e(tag, msg);
    }

    public AdConfigListener(EvdeLiaMessengerApp value) {
        app = value;
    }

}
