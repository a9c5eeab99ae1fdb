/*
 * Initializes the Mobile Ads SDK when the process starts and registers two value listeners on the
 * database's ad_config node, one on show_ads and one on banner_ad_1; nothing here removes them.
 */
package com.evdelia.messenger.chat.messaging;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.listeners.AdConfigListener;
import app.listeners.AdManagerInitListener;
import app.listeners.BannerAdConfigListener;

import da.FirebaseDatabase;

/**
 * Starts the ads SDK and follows the ad config kept in the database under ad_config.
 */
public class EvdeLiaMessengerApp extends Application {
    /**
     * Process-wide ad state, public and static so other classes can read it without holding this
     * Application.
     */
    public static boolean showAds;
    public static String bannerAd;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdManagerInitListener(this));
        FirebaseDatabase.getInstance().getReference().child("ad_config").child("show_ads").addValueEventListener(new AdConfigListener(this));
        FirebaseDatabase.getInstance().getReference().child("ad_config").child("banner_ad_1").addValueEventListener(new BannerAdConfigListener(this));
    }
}
