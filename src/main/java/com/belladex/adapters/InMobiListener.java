/*
 * Forwards InMobi interstitial callbacks to one InMobiAdapter. A loaded ad is reported as cached,
 * a failure with the error code's text as its message, and showing and dismissing the screen as
 * shown and skipped. Leaving the app is reported as a click. Interaction callbacks carry a map but
 * trigger nothing. Which IMInterstitial fired is not checked, so every instance the adapter
 * created reports through the same adapter.
 */
package com.belladex.adapters;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InMobiListener implements IMInterstitialListener {

    private InMobiAdapter adapter;

    InMobiListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
        adapter.notifySkipped();
    }

    @Override
    public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode imErrorCode) {
        adapter.notifyLoadFailedWithMessage(imErrorCode.toString());
    }

    @Override
    public void onInterstitialInteraction(IMInterstitial imInterstitial, Map map) {
        // no callback to map to
    }

    @Override
    public void onInterstitialLoaded(IMInterstitial imInterstitial) {
        adapter.notifyCached();
    }

    @Override
    public void onLeaveApplication(IMInterstitial imInterstitial) {
        adapter.notifyClicked();
    }

    @Override
    public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
        adapter.notifyShown();
    }
}
