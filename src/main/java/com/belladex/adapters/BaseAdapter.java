/*
 * Base for every ad network adapter. Subclasses supply the SDK calls for setup, activity
 * lifecycle, caching, showing and state. This class holds the AdConfig and the AdManager and turns
 * the subclasses' notify calls into AdManager events plus a debug log line. It keeps a per-adapter
 * failure counter that callers raise, reset and test against a limit. It also offers a blocking
 * readiness query and a non-waiting cache request, both run on the UI thread of the core
 * AdManager's activity.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

abstract public class BaseAdapter {

    private AdConfig config;
    private AdManager manager;
    /**
     * Raised by callers through incrementFailCount; notifyCached resets it to zero on any
     * successful load.
     */
    private int failCount;

    public BaseAdapter(AdConfig config, AdManager manager) {
        // Touching the network's SDK class here makes a missing library fail with
        // NoClassDefFoundError, which NetworkConfig catches. Runs inside the constructor before
        // subclass fields are set, so getSdkClass must return a constant and use no instance state.
        getSdkClass();
        this.config = config;
        this.manager = manager;
    }

    /**
     * Adapters set up their SDK here. AdMob, AppLovin, InMobi and RevMob create objects here that
     * cacheAd and showAd later use.
     */
    abstract public void initialize(Activity activity);

    abstract public void onCreate(Activity activity);

    abstract public void onStart(Activity activity);

    abstract public void onResume(Activity activity);

    abstract public void onPause(Activity activity);

    abstract public void onStop(Activity activity);

    abstract public void onDestroy(Activity activity);

    /**
     * Returns whether the network consumed the back press; only Chartboost forwards it, and the
     * other adapters return false.
     */
    abstract public boolean onBackPressed();

    /**
     * Starts a load; results come back through notifyCached or one of the notifyLoadFailed
     * variants.
     */
    abstract public void cacheAd();

    abstract public void showAd();

    abstract public boolean isAdReady();

    abstract public boolean isAdLoading();

    public final int getPriority() {
        return config.getPriority();
    }

    public final int getSource() {
        return config.getSource();
    }

    public final boolean isOverFailLimit() {
        // The sixth increment without a reset makes this true, since 6 > 5.
        return failCount > 5;
    }

    public final void incrementFailCount() {
        failCount++;
    }

    public final void resetFailCount() {
        this.failCount = 0;
    }

    public final String getAdUnitName() {
        return config.getName();
    }

    final protected String getAppId() {
        return config.getAppId();
    }

    final protected String getAdUnitId() {
        return config.getAdUnitId();
    }

    /**
     * Passed with each shown, loaded, clicked, skipped and failure event to AdManager; each
     * subclass picks its value.
     */
    abstract protected int getAdNetworkType();

    abstract protected Class getSdkClass();

    final protected void notifyShown() {
        manager.onAdShown(getAdNetworkType(), config.getName());
        AdManager.logDebug("Show interstitial from " + config.getName());
    }

    final protected void notifyCached() {
        // A success clears the count before AdManager is told, so isOverFailLimit counts failures
        // since the last success or reset.
        failCount = 0;
        manager.onAdLoaded(getAdNetworkType(), config.getName());
        AdManager.logDebug("Ad loaded successfully from " + config.getName());
    }

    final protected void notifyLoadFailedWithCode(int errorCode) {
        handleFailure();
        AdManager.logDebug("Ad failed to load from " + config.getName() + " Error code: " + errorCode);
    }

    final protected void notifyLoadFailed() {
        handleFailure();
        AdManager.logDebug("Ad failed to load from " + config.getName());
    }

    final protected void notifyLoadFailedWithMessage(String errorMessage) {
        handleFailure();
        AdManager.logDebug("Ad failed to load from " + config.getName() + " Error message: " + errorMessage);
    }

    /**
     * The one non-final notify hook; all three failure variants go through it and differ only in
     * their log line.
     */
    protected void handleFailure() {
        manager.onAdLoadFailed(this);
    }

    final protected void notifyClicked() {
        manager.onAdClicked(getAdNetworkType(), config.getName());
        AdManager.logDebug("Ad clicked " + config.getName());
    }

    final protected void notifySkipped() {
        manager.onAdSkipped(getAdNetworkType(), config.getName());
        AdManager.logDebug("Ad skipped " + config.getName());
    }

    /**
     * Blocks the calling thread until the UI thread has run isAdReady; when called on the UI
     * thread itself, runOnUiThread runs the task inline. An interruption or an exception inside
     * isAdReady is printed and reported as false.
     */
    final public boolean isReadyOnUiThread() {
        FutureTask<Boolean> task = new FutureTask<>(new IsReadyTask(this));
        Activity activity = com.belladex.core.AdManager.getActivity();
        activity.runOnUiThread(task);
        boolean result = false;
        try {
            result = task.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike isReadyOnUiThread this does not wait for cacheAd to run; the outcome arrives later
     * through the notify methods.
     */
    final public void cacheOnUiThread() {
        FutureTask<Void> task = new FutureTask<>(new CacheTask(this));
        Activity activity = com.belladex.core.AdManager.getActivity();
        activity.runOnUiThread(task);
    }
}
