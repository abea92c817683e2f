/*
 * Forwards RevMob callbacks to one RevMobAdapter. Ad received and not received update the
 * adapter's received and loading flags and report cached or load failed. Displays report shown,
 * dismissals skipped and clicks clicked, while session and EULA events are ignored.
 */
package com.belladex.adapters;

import com.revmob.RevMobAdsListener;

final class RevMobListener implements RevMobAdsListener {

    private RevMobAdapter adapter;

    RevMobListener(RevMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRevMobSessionNotStarted(String message) {
        // stub
    }

    @Override
    public void onRevMobSessionIsStarted() {
        // stub
    }

    @Override
    public void onRevMobEulaWasRejected() {
        // stub
    }

    @Override
    public void onRevMobEulaWasAcceptedAndDismissed() {
        // stub
    }

    @Override
    public void onRevMobEulaIsShown() {
        // stub
    }

    @Override
    public void onRevMobAdReceived() {
        // Flags are set before notifyCached, so isAdReady is already true when AdManager reacts
        // and may show the ad.
        adapter.received = true;
        adapter.loading = false;
        adapter.notifyCached();

    }

    @Override
    public void onRevMobAdNotReceived(String message) {
        // Here the failure is reported first and the flags are cleared after, so during the report
        // received still holds its earlier value.
        adapter.notifyLoadFailedWithMessage(message);
        adapter.received = false;
        adapter.loading = false;
    }

    @Override
    public void onRevMobAdDisplayed() {
        adapter.notifyShown();
    }

    @Override
    public void onRevMobAdDismiss() {
        adapter.notifySkipped();
    }

    @Override
    public void onRevMobAdClicked() {
        adapter.notifyClicked();
    }
}
