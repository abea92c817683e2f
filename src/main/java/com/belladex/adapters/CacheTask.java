/*
 * Wraps cacheAd as a Callable returning null, so cacheOnUiThread can post it to the UI thread
 * inside a FutureTask.
 */
package com.belladex.adapters;

import java.util.concurrent.Callable;

final class CacheTask implements Callable<Void> {

    private BaseAdapter adapter;

    CacheTask(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Void call() {
        adapter.cacheAd();
        return null;
    }
}
