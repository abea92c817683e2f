/*
 * Wraps the RevMob SDK as a BaseAdapter. initialize starts a session with one RevMobListener,
 * which is reused for every fullscreen ad. cacheAd creates a new fullscreen ad on the core
 * AdManager's activity and marks loading. The listener's received and not-received callbacks set
 * the received and loading flags that isAdReady and isAdLoading return, and showAd clears
 * received.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

/**
 * Ad network adapter for RevMob
 */
public final class RevMobAdapter extends BaseAdapter {

    private RevMob revMob;
    private RevMobFullscreen fullscreen;
    /**
     * Package-visible flags written by RevMobListener; received becomes true on a received ad and
     * false on a failure or a show.
     */
    boolean received;
    boolean loading;
    private RevMobAdsListener listener;

    public RevMobAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        listener = new RevMobListener(this);
        revMob = RevMob.startWithListenerForWrapper(activity, getAppId(), listener);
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
        // Creating the fullscreen with the shared listener is the whole load request here; loading
        // is set right after.
        fullscreen = revMob.createFullscreen(activity, listener);
        loading = true;
    }

    @Override
    public void showAd() {
        fullscreen.show();
        received = false;
    }

    @Override
    public boolean isAdReady() {
        return received;
    }

    @Override
    public boolean isAdLoading() {
        return loading;
    }

    @Override
    protected int getAdNetworkType() {
        return 1;
    }

    @Override
    protected Class getSdkClass() {
        return RevMob.class;
    }
}
