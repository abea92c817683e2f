// Stand-in for the Chartboost SDK: not the real SDK, only what the adapters call. Caching answers
// on the main looper (an empty app id fails); a shown interstitial stays on screen until
// onBackPressed closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

/**
 * Keeps all state in statics: startWithAppId sets the app id and clears the cached and on-screen
 * locations, cacheInterstitial answers on the main looper, and showInterstitial uses up a cached
 * location only when the delegate allows. Unlike the real SDK, every lifecycle call here only
 * logs.
 */
public final class Chartboost {
    private static final String TAG = "Chartboost";
    private static String appId;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();
    private static String onScreen;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        StandIn.log(TAG, "startWithAppId", activity, appId, appSignature);
        Chartboost.appId = appId;
        cached.clear();
        onScreen = null;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        StandIn.log(TAG, "setDelegate", delegate);
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {
        StandIn.log(TAG, "onCreate", activity);
    }

    public static void onStart(Activity activity) {
        StandIn.log(TAG, "onStart", activity);
    }

    public static void onResume(Activity activity) {
        StandIn.log(TAG, "onResume", activity);
    }

    public static void onPause(Activity activity) {
        StandIn.log(TAG, "onPause", activity);
    }

    public static void onStop(Activity activity) {
        StandIn.log(TAG, "onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        StandIn.log(TAG, "onDestroy", activity);
    }

    /** Closes the interstitial on screen and returns true; with none on screen returns false. */
    public static boolean onBackPressed() {
        StandIn.log(TAG, "onBackPressed");
        final String location = onScreen;
        if (location == null) {
            return false;
        }
        onScreen = null;
        StandIn.post(() -> delegate.didCloseInterstitial(location));
        return true;
    }

    public static void cacheInterstitial(final String location) {
        StandIn.log(TAG, "cacheInterstitial", location);
        StandIn.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            } else {
                cached.add(location);
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        StandIn.log(TAG, "hasInterstitial", location);
        return cached.contains(location);
    }

    public static void showInterstitial(final String location) {
        StandIn.log(TAG, "showInterstitial", location);
        if (!cached.contains(location) || !delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        cached.remove(location);
        onScreen = location;
        StandIn.post(() -> delegate.didDisplayInterstitial(location));
    }
}
