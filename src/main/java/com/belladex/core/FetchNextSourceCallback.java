/*
 * Handles the reply to AdManager.fetchNextSource. When the server names a source other than
 * AdManager.currentSource, the config is downloaded again and rebuilt by SourceReloadCallback;
 * otherwise the current adapters only resume caching.
 */
package com.belladex.core;

import android.app.Activity;

import com.belladex.network.ConfigTask;
import com.belladex.network.TaskCallback;

final class FetchNextSourceCallback implements TaskCallback {
    private final Activity activity;

    FetchNextSourceCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Integer nextSource = (Integer) result;
        // The null check must come first, since comparing with the int field unboxes nextSource; a
        // null reply counts as no change.
        if (nextSource != null && nextSource != AdManager.currentSource) {
            ConfigTask task = new ConfigTask(AdManager.appKey,
                    new SourceReloadCallback(activity));
            task.execute();
        } else {
            AdManager.loadAdapters();
        }
    }
}
