/*
 * Keeps the banner ad setting in step with the database. Each change stores the value in the
 * app-wide bannerAd field, saves it in preferences as "banner_ad_1" and logs it. A cancelled read
 * only logs the error message.
 */
package app.listeners;

import android.util.Log;

import com.evdelia.messenger.chat.messaging.EvdeLiaMessengerApp;

import prefs.Prefs;

import da.DatabaseError;
import da.ValueEventListener;

import da.DataSnapshot;

public final class BannerAdConfigListener implements ValueEventListener {
    public final EvdeLiaMessengerApp app;

    public BannerAdConfigListener(EvdeLiaMessengerApp value) {
        app = value;
    }

    @Override
    public final void onDataChange(DataSnapshot info) {
        // The field takes whatever string the snapshot holds, null included, replacing the earlier
        // value.
        EvdeLiaMessengerApp.bannerAd = (String) info.getValue();
        Prefs.putString("banner_ad_1", EvdeLiaMessengerApp.bannerAd, app.getApplicationContext());
        Log.e("TAGS_BANNER1", EvdeLiaMessengerApp.bannerAd);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        String tag = "Firebase Ad Config Loading Error: ";
        String msg = error.message;
        Log.e(tag, msg);
    }
}
