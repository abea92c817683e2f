// Stand-in for the AppLovin SDK: not the real SDK, only what the adapters call.
package com.applovin.sdk;

import android.content.Context;

import standin.StandIn;

public final class AppLovinSdk {
    static final String TAG = "AppLovin";
    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey) {
        adService = new AppLovinAdService(sdkKey);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        StandIn.log(TAG, "getInstance", sdkKey, settings, context);
        return new AppLovinSdk(sdkKey);
    }

    public void initializeSdk() {
        StandIn.log(TAG, "initializeSdk");
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
