/*
 * Initializes AdsSdk when the application process starts, then constructs an AppOpenAdsManager
 * with this application.
 */
package com.dorvivel.nature.wallpapers.utils;

import android.app.Application;

import sdk.AdsSdk;

import appopen.AppOpenAdsManager;

public final class AppOpenAdsMountain extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AdsSdk.initialize(this);

        new AppOpenAdsManager(this);
    }
}
