package com.evdelia.messenger.chat.messaging;

import android.app.Application;

import adsdk.MobileAds;

import app.listeners.AdConfigListener;
import app.listeners.AdManagerInitListener;
import app.listeners.BannerAdConfigListener;

import da.h_2;

/**
 * Starts the ads SDK and follows the ad config kept in the database under ad_config.
 */
public class EvdeLiaMessengerApp extends Application {
    public static boolean showAds;
    public static String bannerAd;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdManagerInitListener(this));
        h_2.a().b().d("ad_config").d("show_ads").b(new AdConfigListener(this));
        h_2.a().b().d("ad_config").d("banner_ad_1").b(new BannerAdConfigListener(this));
    }
}
