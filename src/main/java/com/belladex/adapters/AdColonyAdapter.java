/*
 * Wraps the AdColony SDK as a BaseAdapter for one video zone, the ad unit id. initialize
 * configures the SDK and registers an AdColonyListener. That listener's availability callbacks set
 * the package-visible ready flag, which isAdReady returns and cacheAd checks. The SDK loads on its
 * own, so cacheAd only reports a failure when nothing is ready yet. showAd builds a fresh video ad
 * for the zone with another listener, which turns start and finish into shown and skipped reports.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * Ad network adapter for AdColony
 */
public final class AdColonyAdapter extends BaseAdapter {

    /**
     * Written only by AdColonyListener when availability changes. It starts false, so cacheAd
     * before the first callback reports a load failure.
     */
    boolean ready;

    public AdColonyAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        // The zone list passed holds just the ad unit id, so this adapter serves a single zone.
        AdColony.configure(activity, "version:1.0,store:google", getAppId(), new String[]{getAdUnitId()});
        AdColony.addAdAvailabilityListener(new AdColonyListener(this));
    }

    @Override
    public void onCreate(Activity activity) {
        // stub
    }

    @Override
    public void onStart(Activity activity) {
        // stub
    }

    @Override
    public void onResume(Activity activity) {
        // onResume and onPause are the only lifecycle hooks in this adapter that reach the SDK;
        // the rest are stubs.
        AdColony.resume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AdColony.pause();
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
        if (!ready) {
            // ad not yet received for zone
            notifyLoadFailed();
        }
    }

    @Override
    public void showAd() {
        AdColonyVideoAd ad = new AdColonyVideoAd(getAdUnitId()).withListener(new AdColonyListener(this));
        ad.show();
    }

    @Override
    public boolean isAdReady() {
        return ready;
    }

    @Override
    public boolean isAdLoading() {
        // Loading is never reported, since cacheAd starts no request of its own.
        return false;
    }

    @Override
    protected int getAdNetworkType() {
        return 2;
    }

    @Override
    protected Class getSdkClass() {
        return AdColony.class;
    }
}
