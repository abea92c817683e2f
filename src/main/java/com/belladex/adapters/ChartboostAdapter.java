/*
 * Wraps the static Chartboost SDK as a BaseAdapter for the single location "Home Screen".
 * initialize starts the SDK with the app id and ad unit id, registers a ChartboostListener and
 * calls onStart. Every lifecycle and back-press hook is forwarded to Chartboost. cacheAd and
 * showAd set and clear cacheRequested, which the listener also clears when a load ends, while
 * readiness is asked of the SDK.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.chartboost.sdk.Chartboost;

/**
 * Ad network adapter for Chartboost
 */
public final class ChartboostAdapter extends BaseAdapter {

    /**
     * Package-visible so ChartboostListener can clear it on cache or failure; it is the whole of
     * isAdLoading.
     */
    boolean cacheRequested;

    public ChartboostAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        Chartboost.startWithAppId(activity, getAppId(), getAdUnitId());
        Chartboost.setDelegate(new ChartboostListener(this));
        Chartboost.onStart(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        Chartboost.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }

    @Override
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }

    @Override
    public void cacheAd() {
        // Cache, show and hasInterstitial all use the same location string, so they refer to one
        // slot.
        Chartboost.cacheInterstitial("Home Screen");
        cacheRequested = true;
    }

    @Override
    public void showAd() {
        Chartboost.showInterstitial("Home Screen");
        cacheRequested = false;
    }

    @Override
    public boolean isAdReady() {
        return Chartboost.hasInterstitial("Home Screen");
    }

    @Override
    public boolean isAdLoading() {
        return cacheRequested;
    }

    @Override
    protected int getAdNetworkType() {
        return 1;
    }

    @Override
    protected Class getSdkClass() {
        return Chartboost.class;
    }
}
