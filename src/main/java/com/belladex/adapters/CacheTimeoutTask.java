/*
 * Timer task that onAdCacheStarted schedules 4 seconds ahead. If a show is still pending, it tells
 * the delegate the show failed and clears the flag under the lock onAdLoaded also takes.
 */
package com.belladex.adapters;

import java.util.TimerTask;

final class CacheTimeoutTask extends TimerTask {

    private AdManager manager;

    CacheTimeoutTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            if (manager.showing) {
                manager.delegate.onAdFailToShow();
                manager.showing = false;
            }
        }
    }
}
