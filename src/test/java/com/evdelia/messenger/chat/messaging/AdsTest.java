/*
 * Drives the sign-in screen under Robolectric to check banner ad rows and the interstitial timing
 * rule in AdManager. The rules follow values in the app's SharedPreferences file: show_ads,
 * ad_min_range and ad_max_range, and the last-shown stamp ad_time_messenger. setUp clears Stage
 * and the static interstitial field so no ad or data carries over between tests.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.AdManager;
import app.listeners.ResetStateCallback;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.Prefs;

/** The banner rows and the interstitial interval rule. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Mode 0 is the private mode, and Prefs.FILE names the same file the app reads.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.FILE, 0);

    @Before
    public void setUp() {
        Stage.reset();
        AdManager.interstitialAd = null;
    }

    /**
     * Runs the full create-to-resume lifecycle, then idles Stage so pending load callbacks finish
     * before the views are inspected.
     */
    private static Activity screen() {
        Activity activity = Robolectric.buildActivity(SignInActivity1.class).setup().get();
        Stage.idle();
        return activity;
    }

    @Test
    public void bannersAreHiddenWithAdsOffAndGetAnAdViewWithAdsOn() {
        Activity off = screen();
        assertEquals(View.GONE, off.findViewById(R.id.banner1).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.banner2).getVisibility());
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.adContainer)).getChildCount());

        // commit writes synchronously, so the second screen built below sees ads turned on.
        prefs.edit().putBoolean("show_ads", true).commit();
        Activity on = screen();
        assertTrue(((ViewGroup) on.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdManagerAdView);
        assertTrue(((ViewGroup) on.findViewById(R.id.adContainer2)).getChildAt(0) instanceof AdManagerAdView);
        // The stand-in fills no ad, so each row hides again once its load fails.
        assertEquals(View.GONE, on.findViewById(R.id.banner1).getVisibility());
        // Nothing sets an interstitial on this path, so the static field stays cleared from setUp.
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void interstitialShowsOnlyPastTheRandomIntervalThenStampsTheTime() {
        // With a range of 20 to 30 seconds, 19 seconds ago is below any interval picked and 31
        // seconds ago is above any, so the random pick cannot change either outcome.
        prefs.edit().putBoolean("show_ads", true).putInt("ad_min_range", 20).putInt("ad_max_range", 30).commit();
        Activity activity = screen();
        AdManagerInterstitialAd ad = new AdManagerInterstitialAd();
        ad.setFullScreenContentCallback(new ResetStateCallback());
        AdManager.interstitialAd = ad;

        long tooSoon = System.currentTimeMillis() - 19_000;
        prefs.edit().putLong("ad_time_messenger", tooSoon).commit();
        AdManager.showInterstitialIfDue(activity);
        // When the ad is not yet due, the loaded ad is kept and the stamp is left as it was.
        assertSame(ad, AdManager.interstitialAd);
        assertEquals(tooSoon, prefs.getLong("ad_time_messenger", 0));

        prefs.edit().putLong("ad_time_messenger", System.currentTimeMillis() - 31_000).commit();
        long before = System.currentTimeMillis();
        AdManager.showInterstitialIfDue(activity);
        // Once due, the ad is shown and the field cleared, and the stamp is renewed at or after
        // the moment just before the call.
        assertNull(AdManager.interstitialAd);
        assertTrue(prefs.getLong("ad_time_messenger", 0) >= before);

        AdManager.interstitialAd = ad;
        // With ads off, even a stamp of 0, far past any interval, shows nothing and keeps the ad.
        prefs.edit().putBoolean("show_ads", false).putLong("ad_time_messenger", 0).commit();
        AdManager.showInterstitialIfDue(activity);
        assertSame(ad, AdManager.interstitialAd);
    }
}
