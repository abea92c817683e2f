/*
 * Wraps an AdMob InterstitialAd as a BaseAdapter. initialize builds the interstitial and attaches
 * an AdMobListener, which turns its callbacks into the shared notifications and clears
 * loadRequested when a load ends. cacheAd sends a fresh request, adding test devices from the core
 * AdManager when it is in test mode, and showAd displays the loaded ad. Readiness comes from the
 * SDK's isLoaded, while loading is derived from that and the local flag.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Ad network adapter for AdMob
 */
public final class AdMobAdapter extends BaseAdapter {

    /**
     * Created in initialize. cacheAd, showAd and isAdReady dereference it, so initialize must run
     * first.
     */
    private InterstitialAd interstitial;
    /**
     * Package-visible so AdMobListener can clear it on load or failure. Together with isLoaded() it
     * gives isAdLoading.
     */
    boolean loadRequested;

    public AdMobAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        interstitial = new InterstitialAd(activity);
        // AdMob's ad unit is filled from getAppId; the configured ad unit id is not used by this
        // adapter.
        interstitial.setAdUnitId(getAppId());
        interstitial.setAdListener(new AdMobListener(this));
    }

    @Override
    public void onCreate(Activity activity) {
        // stub
    }

    @Override
    public void onStart(Activity activity) {
           //stub
    }

    @Override
    public void onResume(Activity activity) {
        // stub
    }

    @Override
    public void onPause(Activity activity) {
        // stub
    }

    @Override
    public void onStop(Activity activity) {
        // stub
    }

    @Override
    public void onDestroy(Activity activity) {
        // stub
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void cacheAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (com.belladex.core.AdManager.isTestMode()) {
            // getTestDevices is cast to a List of strings so each entry can be added as a test
            // device.
            for (String device : (List<String>) com.belladex.core.AdManager.getTestDevices()) {
                adRequestBuilder.addTestDevice(device);
            }
        }
        AdRequest adRequest = adRequestBuilder.build();
        interstitial.loadAd(adRequest);
        // Set after loadAd is issued. onAdLoaded, onAdFailedToLoad and showAd clear it.
        loadRequested = true;
    }

    @Override
    public void showAd() {
        interstitial.show();
        loadRequested = false;
    }

    @Override
    public boolean isAdReady() {
        return interstitial.isLoaded();
    }

    @Override
    public boolean isAdLoading() {
        // Example: right after cacheAd, loadRequested is true and isLoaded false, so this returns
        // true. Once the ad loads, or onAdFailedToLoad clears the flag, it returns false.
        return !isAdReady() && loadRequested;
    }

    @Override
    protected int getAdNetworkType() {
        return 1;
    }

    @Override
    protected Class getSdkClass() {
        return InterstitialAd.class;
    }
}
