/*
 * Forwards onResume for the captured activity to each adapter in AdManager.adapters; AdManager
 * invokes it only after the session has started.
 */
package com.belladex.core;

import android.app.Activity;

import java.util.List;

final class OnResumeAction implements AdAction {
    private final Activity activity;

    OnResumeAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
            adapter.onResume(activity);
        }
    }
}
