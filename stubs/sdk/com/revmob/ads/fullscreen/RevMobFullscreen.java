// Stand-in for a RevMob fullscreen ad: not the real SDK. It loads on the main looper (an empty app
// id fails); show plays it, displayed then dismissed, and uses it up.
package com.revmob.ads.fullscreen;

import android.text.TextUtils;

import com.revmob.RevMobAdsListener;

import standin.StandIn;

public final class RevMobFullscreen {
    private final RevMobAdsListener listener;
    private boolean loaded;

    public RevMobFullscreen(final String appId, final RevMobAdsListener listener) {
        this.listener = listener;
        StandIn.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onRevMobAdNotReceived("No ad for an empty app id");
            } else {
                loaded = true;
                listener.onRevMobAdReceived();
            }
        });
    }

    public void show() {
        StandIn.log("RevMob", "show");
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(listener::onRevMobAdDisplayed);
        StandIn.post(listener::onRevMobAdDismiss);
    }
}
