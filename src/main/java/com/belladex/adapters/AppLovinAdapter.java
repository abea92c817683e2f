/*
 * Wraps the AppLovin SDK as a BaseAdapter and also acts as its load listener. cacheAd asks the ad
 * service for the next interstitial. adReceived keeps it in ad and reports cached,
 * failedToReceiveAd reports the failure, and both clear loading. showAd dismisses any dialog still
 * showing and builds a new interstitial dialog on the core AdManager's activity with click and
 * display listeners. It then renders the held ad and drops it, so isAdReady is false until the
 * next load.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

/**
 * Ad network adapter for AppLovin
 */
public final class AppLovinAdapter extends BaseAdapter implements AppLovinAdLoadListener {

    private AppLovinSdk sdk;
    /**
     * Set by adReceived and cleared by showAd; isAdReady is just a null check on it.
     */
    private AppLovinAd ad;
    private boolean loading;
    private AppLovinInterstitialAdDialog dialog;

    public AppLovinAdapter(AdConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public void initialize(Activity activity) {
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        // The SDK instance is obtained with the ad unit id. cacheAd and showAd use it, so
        // initialize must run first.
        sdk = AppLovinSdk.getInstance(getAdUnitId(), settings, activity);
        sdk.initializeSdk();
    }

    @Override
    public void cacheAd() {
        loading = true;
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public void showAd() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        Activity activity = com.belladex.core.AdManager.getActivity();
        dialog = AppLovinInterstitialAd.create(sdk, activity);
        dialog.setAdClickListener(new AppLovinClickListener(this));
        dialog.setAdDisplayListener(new AppLovinDisplayListener(this));
        // The adapter is also the dialog's load listener, so loads reported by the dialog go
        // through adReceived and failedToReceiveAd as well.
        dialog.setAdLoadListener(this);
        dialog.showAndRender(ad);
        ad = null;
    }

    @Override
    public boolean isAdReady() {
        return ad != null;
    }

    @Override
    public boolean isAdLoading() {
        return loading;
    }

    @Override
    public void onCreate(Activity activity) {
        // stub
    }

    @Override
    public void onStart(Activity activity) {
           //stub
    }

    @Override
    public void onResume(Activity activity) {
        // stub
    }

    @Override
    public void onPause(Activity activity) {
        // stub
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
    protected int getAdNetworkType() {
        return 1;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        loading = false;
        notifyLoadFailedWithCode(errorCode);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        ad = appLovinAd;
        loading = false;
        notifyCached();
    }

    @Override
    protected Class getSdkClass() {
        return AppLovinSdk.class;
    }
}
