// Stand-in for an AdColony video ad: not the real SDK. show plays the zone's ad on the main looper
// (started, then finished), uses it up, and the zone loads its next ad by itself.
package com.jirbo.adcolony;

import standin.StandIn;

public final class AdColonyVideoAd extends AdColonyAd {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        StandIn.log(AdColony.TAG, "new AdColonyVideoAd", zoneId);
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        StandIn.log(AdColony.TAG, "withListener", listener);
        this.listener = listener;
        return this;
    }

    public void show() {
        StandIn.log(AdColony.TAG, "show", zoneId);
        if (!AdColony.take(zoneId)) {
            return;
        }
        StandIn.post(() -> listener.onAdColonyAdStarted(this));
        StandIn.post(() -> listener.onAdColonyAdAttemptFinished(this));
        AdColony.reload(zoneId);
    }
}
