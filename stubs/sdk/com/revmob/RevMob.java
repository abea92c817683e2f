// Stand-in for the RevMob SDK: not the real SDK, only what the adapters call.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

import standin.StandIn;

public final class RevMob {
    private final String appId;

    private RevMob(String appId) {
        this.appId = appId;
    }

    public static RevMob startWithListenerForWrapper(Activity activity, String appId, RevMobAdsListener listener) {
        StandIn.log("RevMob", "startWithListenerForWrapper", activity, appId, listener);
        return new RevMob(appId);
    }

    /** The fullscreen starts loading at once. */
    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        StandIn.log("RevMob", "createFullscreen", activity, listener);
        return new RevMobFullscreen(appId, listener);
    }
}
