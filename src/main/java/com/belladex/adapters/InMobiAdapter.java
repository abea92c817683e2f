/*
 * Wraps an InMobi IMInterstitial as a BaseAdapter. initialize sets up the SDK with the app id and
 * makes a first interstitial. Each cacheAd replaces it with a new one on the core AdManager's
 * current activity before loading, each with its own InMobiListener. Ready and loading are read
 * straight from the interstitial's state, so they describe only the newest instance.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

/**
 * Ad network adapter for InMobi
 */
public final class InMobiAdapter extends BaseAdapter {

    private IMInterstitial interstitial;

    public InMobiAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        InMobi.initialize(activity, getAppId());
        createInterstitial(activity);
    }

    private void createInterstitial(Activity activity) {
        // The app id serves both the SDK and the interstitial; the ad unit id is not used here.
        interstitial = new IMInterstitial(activity, getAppId());
        interstitial.setIMInterstitialListener(new InMobiListener(this));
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
        Activity activity = com.belladex.core.AdManager.getActivity();
        // A new instance per load means an earlier interstitial's state no longer affects
        // isAdReady or isAdLoading.
        createInterstitial(activity);
        interstitial.loadInterstitial();
    }

    @Override
    public void showAd() {
        // Shows whatever the current instance holds; nothing here checks isAdReady first.
        interstitial.show();
    }

    @Override
    public boolean isAdReady() {
        return interstitial.getState() == IMInterstitial.State.READY;
    }

    @Override
    public boolean isAdLoading() {
        return interstitial.getState() == IMInterstitial.State.LOADING;
    }

    @Override
    protected int getAdNetworkType() {
        return 1;
    }

    @Override
    protected Class getSdkClass() {
        return InMobi.class;
    }
}
