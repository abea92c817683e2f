/*
 * Turns Chartboost delegate callbacks into notifications for one ChartboostAdapter. A displayed
 * interstitial counts as shown and a cached one as loaded. Clicks and closes on interstitials,
 * more-apps pages and rewarded videos all become clicks or skips. No callback filters on location,
 * so events from any location reach the adapter. Load results also clear cacheRequested, after the
 * notification rather than before it.
 */
package com.belladex.adapters;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

final class ChartboostListener extends ChartboostDelegate {

    private ChartboostAdapter adapter;

    ChartboostListener(ChartboostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void didDisplayInterstitial(String location) {
        super.didDisplayInterstitial(location);
        adapter.notifyShown();
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
        // The decision is asked for the fixed location, whatever location the SDK passes in.
        return super.shouldDisplayInterstitial("Home Screen");
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);
        // The error enum's ordinal serves as the numeric code in the log line.
        adapter.notifyLoadFailedWithCode(error.ordinal());
        adapter.cacheRequested = false;
    }

    @Override
    public void didCacheInterstitial(String location) {
        adapter.notifyCached();
        // Cleared after notifyCached, so isAdLoading is still true while AdManager handles the
        // load.
        adapter.cacheRequested = false;
        super.didCacheInterstitial(location);
    }

    @Override
    public void didClickInterstitial(String location) {
        adapter.notifyClicked();
        super.didClickInterstitial(location);
    }

    @Override
    public void didClickMoreApps(String location) {
        adapter.notifyClicked();
        super.didClickMoreApps(location);
    }

    @Override
    public void didClickRewardedVideo(String location) {
        adapter.notifyClicked();
        super.didClickRewardedVideo(location);
    }

    @Override
    public void didCloseInterstitial(String location) {
        adapter.notifySkipped();
        super.didCloseInterstitial(location);
    }

    @Override
    public void didCloseMoreApps(String location) {
        adapter.notifySkipped();
        super.didCloseMoreApps(location);
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        adapter.notifySkipped();
        super.didCloseRewardedVideo(location);
    }
}
