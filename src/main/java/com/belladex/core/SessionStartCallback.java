/*
 * Finishes session start once the task started by ConfigLoadCallback returns the session id
 * string. It builds adapters from the downloaded config, groups them by priority, then initializes
 * each one and starts its caching. It then marks the session started and replays queued calls. A
 * null config sets initFailed instead, after which AdManager stops queuing calls.
 */
package com.belladex.core;

import android.app.Activity;

import com.belladex.network.GeoLocationTask;
import com.belladex.network.TaskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SessionStartCallback implements TaskCallback {
    private final NetworkConfig config;
    private final String appKey;
    private final Activity activity;

    SessionStartCallback(NetworkConfig config, Activity activity, String appKey) {
        this.config = config;
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public final void onResult(Object result) {
        String sessionId = (String) result;

        if (config != null) {
            AdManager.sessionId = sessionId;
            AdManager.adapters = config.buildAdapters(AdManager.delegateDispatcher);
            // currentSource comes from the first adapter in config order, before sorting, and is
            // left unchanged when no adapter was built.
            if (AdManager.adapters.size() > 0)
                AdManager.currentSource =
                        ((com.belladex.adapters.BaseAdapter) AdManager.adapters.get(0)).getSource();
            List adsByPriority = new ArrayList();
            Comparator comparator = new PriorityComparator();
            Collections.sort(AdManager.adapters, comparator);

            for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) AdManager.adapters) {
                // Groups are indexed by list position, which matches priority only when sorted
                // priorities start at 0 with no gaps. Priorities 0,0,1 give [[a,b],[c]], while 0,2
                // puts the priority-2 adapter at index 1.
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
                adapter.initialize(this.activity);
                adapter.cacheOnUiThread();
            }
            // sessionStarted is set before replay so that each replayed AdManager call runs at
            // once instead of being queued again.
            AdManager.sessionStarted = true;
            AdManager.pendingQueue.executePending();
            // Device registration starts after the ads are set up, and its result does not affect
            // session start.
            GeoLocationTask locationTask = new GeoLocationTask(new ReportCallback(sessionId, appKey));
            locationTask.execute();
        } else {
            AdManager.initFailed = true;
        }
    }
}
