// Stand-in for the AppLovin SDK's interstitial dialog: not the real SDK. showAndRender plays the ad
// on the main looper: displayed, then hidden when it ends or is dismissed.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

import standin.StandIn;

public final class AppLovinInterstitialAdDialog {
    private static final String TAG = "AppLovin";
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd ad;
    private boolean showing;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        StandIn.log(TAG, "setAdClickListener", listener);
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        StandIn.log(TAG, "setAdDisplayListener", listener);
        displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        StandIn.log(TAG, "setAdLoadListener", listener);
    }

    public void showAndRender(final AppLovinAd ad) {
        StandIn.log(TAG, "showAndRender", ad);
        this.ad = ad;
        showing = true;
        StandIn.post(() -> displayListener.adDisplayed(ad));
        // The stub hides the ad on the next looper turn; in the real SDK it stays until it ends or
        // the user closes it.
        StandIn.post(this::dismiss);
    }

    public boolean isShowing() {
        StandIn.log(TAG, "isShowing");
        return showing;
    }

    public void dismiss() {
        StandIn.log(TAG, "dismiss");
        if (showing) {
            showing = false;
            displayListener.adHidden(ad);
        }
    }
}
