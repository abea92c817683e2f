package com.belladex.adapters;

import java.util.TimerTask;

/**
 * Runs after a load failure: while the show is still pending, the failed adapter caches again.
 */
final class FailoverTask extends TimerTask {

    private AdManager manager;
    private BaseAdapter adapter;

    FailoverTask(AdManager manager, BaseAdapter adapter) {
        this.manager = manager;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            if (manager.showing) {
                adapter.cacheOnUiThread();
            }
        }
    }
}
