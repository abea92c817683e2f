/*
 * Maps an AppLovin dialog's display events onto one AppLovinAdapter: a displayed ad is reported as
 * shown and a hidden one as skipped, whether or not it was clicked first. showAd attaches a fresh
 * instance to each dialog.
 */
package com.belladex.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

final class AppLovinDisplayListener implements AppLovinAdDisplayListener {

    private AppLovinAdapter adapter;

    AppLovinDisplayListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        adapter.notifySkipped();
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        adapter.notifyShown();
    }
}
