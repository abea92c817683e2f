/*
 * Wraps isAdReady as a Callable so isReadyOnUiThread can run it on the UI thread inside a
 * FutureTask and wait for the result.
 */
package com.belladex.adapters;

import java.util.concurrent.Callable;

final class IsReadyTask implements Callable<Boolean> {

    private BaseAdapter adapter;

    IsReadyTask(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean call() {
        return adapter.isAdReady();
    }
}
