/*
 * Sits between the network adapters and the app's BellaDexDelegate. Each adapter event is sent as
 * an AdActionTracker report tagged with the core AdManager's app key, current source and session,
 * and most events are then forwarded to the delegate. onAdCacheStarted sets showing and starts a 4
 * second timeout while the core loads its adapters. A load that arrives first shows the
 * interstitial, a load failure while waiting schedules a FailoverTask, and the timeout tells the
 * delegate the show failed. The cached flag makes onAdCached fire once until a skip or click
 * clears it.
 */
package com.belladex.adapters;

import android.util.Log;

import com.belladex.network.AdActionTracker;
import com.belladex.sdk.BellaDexDelegate;

import java.util.Timer;

/**
 * Forwards ad network events to the delegate and reports each action.
 */
public class AdManager {

    BellaDexDelegate delegate;
    /**
     * True once the delegate has heard onAdCached; it stops repeats until resetCacheAndRefill
     * clears it.
     */
    private volatile boolean cached = false;
    /**
     * Shared with CacheTimeoutTask, which checks and clears showing under lock, as onAdLoaded
     * does. A load and the timeout therefore cannot both act on the same pending show.
     */
    volatile boolean showing = false;
    volatile Object lock = new Object();
    /** One timer thread runs every timeout and failover. */
    private final Timer timer = new Timer();

    public AdManager(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Each report is a new AdActionTracker. App key, source and session are read from the core
     * AdManager at send time, so they reflect the source current when the event arrives.
     */
    private static void sendReport(int actionType, int networkType, String adId) {
        new AdActionTracker(
            com.belladex.core.AdManager.getAppKey(),
            com.belladex.core.AdManager.getCurrentSource(),
            actionType,
            networkType,
            com.belladex.core.AdManager.getSessionId(),
            adId
        ).track();
    }

    final public void reportInitialized(int networkType, String adId) {
        sendReport(1, 1, adId);
    }

    final public synchronized void onAdLoaded(int networkType, String adId) {
        sendReport(0, networkType, adId);
        // If a show is waiting, the loaded ad is shown at once through the core AdManager. The
        // flag is cleared inside lock so the timeout will not also report failure.
        synchronized (lock) {
            if (showing) {
                showing = false;
                com.belladex.core.AdManager.showInterstitial(com.belladex.core.AdManager.getActivity());
            }
        }
        // Runs after any pending show, and only notifies the delegate if it has not been told
        // since the last skip or click.
        notifyDelegateCached();
    }

    private synchronized void notifyDelegateCached() {
        if (!cached) {
            delegate.onAdCached();
            cached = true;
        }
    }
    private synchronized void resetCacheAndRefill() {
        // Cleared after a skip or click. The delegate is told again at once only while an ad is
        // ready.
        cached = false;
        if (com.belladex.core.AdManager.isAdReadyToShow()) {
            notifyDelegateCached();
        }
    }

    final public void onAdLoadFailed(BaseAdapter adapter) {
        sendReport(5, adapter.getAdNetworkType(), adapter.getAdUnitName());
        // Failover is only scheduled while a show is waiting; after 800 ms the FailoverTask runs
        // with this manager and the failed adapter.
        if (showing) {
            timer.schedule(new FailoverTask(this, adapter), 800);
        }
    }

    final public void onAdShown(int networkType, String adId) {
        sendReport(2, networkType, adId);
        delegate.onAdShown();
    }

    final public void onAdSkipped(int networkType, String adId) {
        sendReport(4, networkType, adId);
        delegate.onAdSkipped();
        // The core is asked for the next source and the cached flag is reset. The delegate hears
        // onAdCached again at once only if the core already has an ad ready; otherwise the next
        // onAdLoaded tells it.
        com.belladex.core.AdManager.fetchNextSource(com.belladex.core.AdManager.getActivity());
        resetCacheAndRefill();
    }

    final public void onAdClicked(int networkType, String adId) {
        sendReport(3, networkType, adId);
        delegate.onAdClicked();
        com.belladex.core.AdManager.fetchNextSource(com.belladex.core.AdManager.getActivity());
        resetCacheAndRefill();
    }

    final public void onAdCacheStarted(int networkType, String adId) {
        // showing is set and the 4000 ms timeout scheduled before loadAdapters, so a load that
        // completes during that call still finds the show pending.
        final int timeoutInterval = 4000;
        sendReport(6, 1, adId);
        showing = true;
        timer.schedule(new CacheTimeoutTask(this), timeoutInterval);
        com.belladex.core.AdManager.loadAdapters();
    }

    final public void reportCacheError(int networkType, String adId) {
        sendReport(7, 1, adId);
    }

    final public void setDelegate(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    public static void logDebug(String message) {
        Log.d("BellaDex", message);
    }
}
