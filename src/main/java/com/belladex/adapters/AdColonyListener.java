/*
 * Turns AdColony callbacks into BaseAdapter notifications for one AdColonyAdapter. Availability
 * changes drive the adapter's ready flag and its cached or load-failed reports. An ad start counts
 * as shown and any finished attempt as skipped, so no click is reported for this network, and
 * reward callbacks are ignored.
 */
package com.belladex.adapters;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

final class AdColonyListener implements AdColonyAdAvailabilityListener, AdColonyAdListener, AdColonyV4VCListener {

    private AdColonyAdapter adapter;

    AdColonyListener(AdColonyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
        // no action needed
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
        // The zone id is not checked, so a change for any zone counts for this adapter.
        if (available) {
            adapter.ready = true;
            adapter.notifyCached();
        } else {
            adapter.notifyLoadFailed();
            adapter.ready = false;
        }
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        // Called whenever an attempt ends, so every finish is reported as a skip.
        adapter.notifySkipped();
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd ad) {
        adapter.notifyShown();
    }
}
