/*
 * Exposes the ad SDK as static methods that each forward straight to AdManager, so this class
 * holds no state of its own. A host starts a session with its activity and app key, sets the
 * engine, delegate and test mode, and reports lifecycle events through the hooks.
 */
package com.belladex.sdk;

import android.app.Activity;

import com.belladex.core.AdManager;

import java.util.Arrays;

public class BellaDex {

    public static void startSession(Activity activity, String appKey) {
        AdManager.start(activity, appKey);
    }

    public static void setEngine(String appEngine) {
        AdManager.setEngine(appEngine);
    }

    public static void setDelegate(BellaDexDelegate delegate) {
        AdManager.setDelegate(delegate);
    }

    public static void setTestMode(boolean mode, String... testDevices) {
        // Arrays.asList wraps the varargs array as a list, so calling with no devices passes an
        // empty list.
        AdManager.setTestMode(mode, Arrays.asList(testDevices));
    }

    /**
     * Lifecycle hooks for activities that do not extend BellaDexActivity; call each one from the
     * matching activity callback.
     */
    public static void onCreate(Activity activity) {
        AdManager.onCreate(activity);
    }

    public static void onStart(Activity activity) {
        AdManager.onStart(activity);
    }

    public static void onResume(Activity activity) {
        AdManager.onResume(activity);
    }

    public static void onPause(Activity activity) {
        AdManager.onPause(activity);
    }

    public static void onStop(Activity activity) {
        AdManager.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        AdManager.onDestroy(activity);
    }

    public static boolean closeAd() {
        // Passes back AdManager's answer unchanged; BellaDexActivity lets normal back handling run
        // only when this is false.
        return AdManager.closeAd();
    }

    public static void showInterstitial(Activity activity) {
        AdManager.showInterstitial(activity);
    }

    public static boolean isAdReadyToShow() {
        return AdManager.isAdReadyToShow();
    }
}
