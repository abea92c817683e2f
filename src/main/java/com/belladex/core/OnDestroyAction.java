/*
 * Passes onDestroy for the captured activity to each adapter in AdManager.adapters; it runs only
 * once the session has started and the list is set.
 */
package com.belladex.core;

import android.app.Activity;

import java.util.List;

final class OnDestroyAction implements AdAction {
    private final Activity activity;

    OnDestroyAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
            adapter.onDestroy(activity);
        }
    }
}
