/*
 * Passes onStart for the stored activity to every adapter in AdManager.adapters, which are set
 * before sessionStarted lets AdManager run actions.
 */
package com.belladex.core;

import android.app.Activity;

import java.util.List;

final class OnStartAction implements AdAction {
    private final Activity activity;

    OnStartAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
            adapter.onStart(activity);
        }
    }
}
