/*
 * Checks that app start-up initialises the ad SDK and follows the ad_config node in Stage's
 * database. It mirrors show_ads and banner_ad_1 into static fields on EvdeLiaMessengerApp and into
 * Prefs, and a cancelled config read is logged under its own tag.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.listeners.AdConfigListener;

import da.DatabaseError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Stage.reset();
    }

    @Test
    public void appStartsAdsAndFollowsTheAdConfig() {
        // Values are written before idling, so the config listener sees them on its first
        // delivery.
        Stage.ref("ad_config/show_ads").setValue("true");
        Stage.ref("ad_config/banner_ad_1").setValue("unit-banner-1");
        Stage.idle();

        // Start-up logs both the initialisation and each adapter's name under the app's log tag.
        assertTrue(ShadowLog.getLogsForTag("EvdeLia Messenger").stream().anyMatch(log -> log.msg.equals("Ad Manager initialised")));
        assertTrue(ShadowLog.getLogsForTag("EvdeLia Messenger").stream().anyMatch(log -> log.msg.startsWith("Adapter name: ")));
        assertTrue(EvdeLiaMessengerApp.showAds && Prefs.canShowAds(app));
        assertEquals("unit-banner-1", EvdeLiaMessengerApp.bannerAd);
        assertEquals("unit-banner-1", Prefs.getString("banner_ad_1", "", app));

        // Changing the stored value to "no" turns both the static flag and the saved preference
        // off, so the listener follows later updates, not just the first read.
        Stage.ref("ad_config/show_ads").setValue("no");
        Stage.idle();
        assertFalse(EvdeLiaMessengerApp.showAds || Prefs.canShowAds(app));
    }

    @Test
    public void adConfigReadErrorIsLogged() {
        // Calls the cancel callback directly with an error, which logs the error's message under
        // its own error tag.
        new AdConfigListener((EvdeLiaMessengerApp) app).onCancelled(new DatabaseError("Permission denied"));
        assertEquals("Permission denied", ShadowLog.getLogsForTag("Firebase Ad Config Loading Error: ").get(0).msg);
    }
}
