package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file. Keys: "gdpr_" + email (terms accepted), a uid (its user record saved),
 * show_ads, the ad unit ids and the interstitial timing.
 */
public final class Prefs {
    public static final String FILE = "com.evdelia.messenger.chat.messaging";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Ads show only once the config has turned them on. */
    public static boolean canShowAds(Context context) {
        return prefs(context).getBoolean("show_ads", false);
    }

    public static String getString(String key, String defaultValue, Context context) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Records that the account with this email accepted the terms. */
    public static void saveAccountInfo(String email, Context context) {
        putBoolean("gdpr_" + email, true, context);
    }

    public static boolean isAccepted(String email, Context context) {
        return getBoolean("gdpr_" + email, context);
    }
}
