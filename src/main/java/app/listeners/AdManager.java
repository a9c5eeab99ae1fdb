/*
 * Loads and shows Ad Manager interstitial and banner ads, and does nothing (or hides the banner
 * slot) when Prefs.canShowAds refuses. loadInterstitial stores the loaded ad in the shared static
 * interstitialAd, and both show methods read it from there. Each show writes the current time
 * under "ad_time_messenger" in the app's private shared preferences. showInterstitialIfDue
 * compares against that time, so the show methods share one pacing clock. The banner methods each
 * build an ad view, insert it into a container, and toggle the banner's visibility from the load
 * outcome.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdelia.messenger.chat.messaging.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.Random;

import prefs.Prefs;

public final class AdManager {

    /**
     * Shared by every Activity: it is set when a load succeeds, set to null when a load fails, and
     * stays null until a load completes.
     */
    public static AdManagerInterstitialAd interstitialAd;

    public static void loadInterstitial(final Activity mActivity){
        if(Prefs.canShowAds(mActivity)) {
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            AdRequest adRequest = builder.build();
            // The ad unit id comes from Prefs under "inter_ad", so the id used can be changed
            // without touching this code.
            String inter_ad = Prefs.getString("inter_ad", "", mActivity);
            Context context = mActivity.getApplicationContext();
            AdManagerInterstitialAdLoadCallback loadCallback = new AdManagerInterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                    AdManager.interstitialAd = interstitialAd;
                    // The callback is attached on each newly loaded ad, so it covers every ad
                    // stored in the static field.
                    interstitialAd.setFullScreenContentCallback(new ResetStateCallback());
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError e) {
                    AdManager.interstitialAd = null;
                }
            };
            AdManagerInterstitialAd.load(context, inter_ad, adRequest, loadCallback);
        }
    }

    public static void loadBanner1(final Activity mActivity){

        // Both views are looked up before the ads check, so the else branch can still hide banner1
        // when ads are off.
        final LinearLayout banner1 = mActivity.findViewById(R.id.banner1);
        final View adContainer = mActivity.findViewById(R.id.adContainer);
        if(Prefs.canShowAds(mActivity)) {

            String banner_ad_1 = Prefs.getString("banner_ad_1", "", mActivity);
            AdManagerAdView mAdView = new AdManagerAdView(mActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(banner_ad_1);
            ((RelativeLayout) adContainer).addView(mAdView);
            // banner1 starts out with whatever visibility the layout gives it; afterwards it is
            // shown only on a successful load and hidden on failure.
            mAdView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {

                    Log.e(mActivity.getClass().getSimpleName(), adError.message);
                    banner1.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded() {
                    banner1.setVisibility(View.VISIBLE);
                }
            });

            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            AdManagerAdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);
        } else {
            banner1.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as loadBanner1, but using banner2, adContainer2 and the "banner_ad_2" unit id.
     */
    public static void loadBanner2(final Activity mActivity){

        final LinearLayout banner2 = mActivity.findViewById(R.id.banner2);
        final View adContainer2 = mActivity.findViewById(R.id.adContainer2);
        if(Prefs.canShowAds(mActivity)) {

            String banner_ad_2 = Prefs.getString("banner_ad_2", "", mActivity);
            AdManagerAdView mAdView = new AdManagerAdView(mActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(banner_ad_2);
            ((RelativeLayout) adContainer2).addView(mAdView);
            mAdView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {

                    Log.e(mActivity.getClass().getSimpleName(), adError.message);
                    banner2.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded() {
                    banner2.setVisibility(View.VISIBLE);
                }
            });

            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            AdManagerAdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);
        } else {
            banner2.setVisibility(View.GONE);
        }
    }

    public static void showInterstitialIfDue(final Activity mActivity){
        if(Prefs.canShowAds(mActivity)) {

            // The min and max are whole seconds, and both default to 25.
            int ad_max_range = mActivity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).getInt("ad_max_range", 25);
            int ad_min_range = mActivity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).getInt("ad_min_range", 25);

            // Picks a random whole number of seconds in the inclusive range min to max, then
            // converts it to milliseconds. For example, min 20 and max 30 give nextInt(11), which
            // is 0 to 10, plus 20, so 20000 to 30000 ms. With both at 25 the result is always
            // 25000. If max is below min, the bound is at most zero and nextInt throws
            // IllegalArgumentException.
            int random_interval = (new Random().nextInt((ad_max_range - ad_min_range) + 1) + ad_min_range) * 1000;

            // With no stored time the default is 0, so elapsed equals the current epoch millis and
            // the first check passes.
            long duration = System.currentTimeMillis() - mActivity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).getLong("ad_time_messenger", 0);

            // Both a loaded ad and elapsed time strictly greater than the interval are needed;
            // otherwise nothing is shown or recorded.
            if (interstitialAd != null && duration > random_interval) {
                interstitialAd.show(mActivity);
                // The timestamp is taken after show is called, which restarts the pacing interval
                // from this moment.
                long ad_time_messenger = System.currentTimeMillis();
                SharedPreferences.Editor editor = mActivity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).edit();
                editor.putLong("ad_time_messenger", ad_time_messenger);
                // apply writes the preference asynchronously, but later reads in this process
                // already see the new value.
                editor.apply();
            }
        }
    }

    /**
     * Shows whenever an ad is loaded, with no interval check, yet still stamps the time, so it
     * also delays the next showInterstitialIfDue.
     */
    public static void showInterstitial(final Activity mActivity){
        if(Prefs.canShowAds(mActivity)) {

            if (interstitialAd != null) {
                interstitialAd.show(mActivity);
                long ad_time_messenger = System.currentTimeMillis();
                SharedPreferences.Editor editor = mActivity.getSharedPreferences("com.evdelia.messenger.chat.messaging", Context.MODE_PRIVATE).edit();
                editor.putLong("ad_time_messenger", ad_time_messenger);
                editor.apply();
            }
        }
    }

}
