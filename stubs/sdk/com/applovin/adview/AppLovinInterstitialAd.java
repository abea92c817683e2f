// Stand-in for the AppLovin SDK's interstitial factory: not the real SDK.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

import standin.StandIn;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        StandIn.log("AppLovin", "create", sdk, activity);
        return new AppLovinInterstitialAdDialog();
    }
}
