// Stand-in for the AppLovin SDK's ad service: not the real SDK. A load answers on the main looper;
// an empty SDK key fails.
package com.applovin.sdk;

import android.text.TextUtils;

import standin.StandIn;

public final class AppLovinAdService {
    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        StandIn.log(AppLovinSdk.TAG, "loadNextAd", size, listener);
        StandIn.post(() -> {
            if (TextUtils.isEmpty(sdkKey)) {
                listener.failedToReceiveAd(204); // no fill
            } else {
                listener.adReceived(new AppLovinAd(size));
            }
        });
    }
}
