// Stand-in for the InMobi SDK's interstitial: not the real SDK. A load answers on the main looper
// (an empty app id fails); show plays the ad, screen shown then dismissed, and uses it up.
package com.inmobi.monetization;

import android.app.Activity;
import android.text.TextUtils;

import standin.StandIn;

public final class IMInterstitial {
    private static final String TAG = "InMobi";
    private final String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public enum State {
        INIT, LOADING, READY
    }

    public IMInterstitial(Activity activity, String appId) {
        StandIn.log(TAG, "new IMInterstitial", activity, appId);
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        StandIn.log(TAG, "setIMInterstitialListener", listener);
        this.listener = listener;
    }

    public void loadInterstitial() {
        StandIn.log(TAG, "loadInterstitial");
        state = State.LOADING;
        StandIn.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                state = State.INIT;
                listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
            } else {
                state = State.READY;
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public State getState() {
        StandIn.log(TAG, "getState");
        return state;
    }

    public void show() {
        StandIn.log(TAG, "show");
        if (state != State.READY) {
            return;
        }
        state = State.INIT;
        StandIn.post(() -> listener.onShowInterstitialScreen(this));
        StandIn.post(() -> listener.onDismissInterstitialScreen(this));
    }
}
