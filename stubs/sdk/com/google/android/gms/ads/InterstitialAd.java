// Stand-in for Google Play Services' AdMob InterstitialAd: not the real SDK, only what the adapters
// call. A load answers on the main looper; an empty ad unit id fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import standin.StandIn;

public final class InterstitialAd {
    private static final String TAG = "AdMob";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        StandIn.log(TAG, "new InterstitialAd", context);
    }

    public void setAdUnitId(String adUnitId) {
        StandIn.log(TAG, "setAdUnitId", adUnitId);
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        StandIn.log(TAG, "setAdListener", listener);
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.log(TAG, "loadAd", "testDevices=" + request.testDevices);
        StandIn.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(3); // no fill
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        StandIn.log(TAG, "isLoaded");
        return loaded;
    }

    public void show() {
        StandIn.log(TAG, "show");
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(listener::onAdOpened);
        StandIn.post(listener::onAdClosed);
    }
}
