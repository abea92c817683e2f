/*
 * Reports every click on an AppLovin interstitial dialog to its AppLovinAdapter; showAd attaches a
 * new instance to each dialog it builds.
 */
package com.belladex.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

final class AppLovinClickListener implements AppLovinAdClickListener {

    private AppLovinAdapter adapter;

    AppLovinClickListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        adapter.notifyClicked();
    }
}
