package app.listeners;

import android.util.Log;

import com.evdelia.messenger.chat.messaging.EvdeLiaMessengerApp;

import prefs.Prefs;

import da.b_2;
import da.p_2;

import da.a_2;

public final class BannerAdConfigListener implements p_2 {
    public final EvdeLiaMessengerApp app;

    public BannerAdConfigListener(EvdeLiaMessengerApp value) {
        app = value;
    }

    @Override
    public final void b(a_2 info) {
        // The value must be a String or this throws ClassCastException. It is kept both in the
        // static field and in Prefs.
        EvdeLiaMessengerApp.bannerAd = (String) info.getValue();
        Prefs.putString("banner_ad_1", EvdeLiaMessengerApp.bannerAd, app.getApplicationContext());
        Log.e("TAGS_BANNER1", EvdeLiaMessengerApp.bannerAd);
    }

    @Override
    public final void a(b_2 error) {
        // Failures are only logged; the existing banner value is left unchanged.
        String etk = "Firebase Ad Config Loading Error: ";
        String msg = error.message;
        Log.e(etk, msg);
    }
}
