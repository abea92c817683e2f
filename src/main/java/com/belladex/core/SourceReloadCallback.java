/*
 * Rebuilds the adapter set after FetchNextSourceCallback finds a new source. It replaces
 * AdManager.adapters with adapters from the new config, updates currentSource, and regroups the
 * adapters by priority. It then initializes and caches each adapter with the stored activity.
 * Unlike SessionStartCallback, it leaves sessionStarted, the pending queue and device registration
 * alone. A null config keeps the old adapters.
 */
package com.belladex.core;

import android.app.Activity;

import com.belladex.network.TaskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SourceReloadCallback implements TaskCallback {
    private final Activity activity;

    SourceReloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        NetworkConfig config = (NetworkConfig) result;
        if (config != null) {
            // The new list replaces the old one outright; if it is empty, currentSource keeps its
            // previous value.
            AdManager.adapters = config.buildAdapters(AdManager.delegateDispatcher);
            if (AdManager.adapters.size() > 0) {
                com.belladex.adapters.BaseAdapter baseAdapter = (com.belladex.adapters.BaseAdapter)
                        AdManager.adapters.get(0);
                AdManager.currentSource = baseAdapter.getSource();
            }
            List adsByPriority = new ArrayList();
            Comparator comparator = new PriorityComparator();
            Collections.sort(AdManager.adapters, comparator);

            for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
                // Same grouping as at session start, with the index equal to the priority:
                // priorities 0,1,1 become [[a],[b,c]].
                if (adsByPriority.size() <= adapter.getPriority()) {
                    ArrayList adapters = new ArrayList();
                    adapters.add(adapter);
                    adsByPriority.add(adapters);
                } else {
                    ((ArrayList) adsByPriority.get(adapter.getPriority())).add(adapter);
                }
            }
            AdManager.adaptersByPriority = adsByPriority;
            for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
                // This is the activity captured when fetchNextSource was called, not necessarily
                // AdManager's current activity.
                adapter.initialize(activity);
                adapter.cacheOnUiThread();
            }
        }
    }
}
