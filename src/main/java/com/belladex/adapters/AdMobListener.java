/*
 * Forwards AdMob interstitial callbacks to one AdMobAdapter. Opening becomes shown, closing
 * skipped, leaving the app clicked, and load results become cached or failed. Each override calls
 * super first. For load results, loadRequested is cleared before notifying, so isAdLoading is
 * already false when AdManager reacts.
 */
package com.belladex.adapters;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {

    private AdMobAdapter adapter;

    AdMobListener(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adapter.loadRequested = false;
        adapter.notifyLoadFailedWithCode(errorCode);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        adapter.notifySkipped();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        adapter.notifyClicked();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        adapter.notifyShown();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adapter.loadRequested = false;
        adapter.notifyCached();
    }
}
