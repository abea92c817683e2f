/*
 * Receives the parsed network config from the config task and starts the next step of session
 * start: an advertising-id task whose result goes to a SessionStartCallback together with this
 * config, activity and app key.
 */
package com.belladex.core;

import android.app.Activity;

import com.belladex.network.AdvertisingIdTask;
import com.belladex.network.TaskCallback;

final class ConfigLoadCallback implements TaskCallback {
    private final String appKey;
    private final Activity activity;

    ConfigLoadCallback(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public final void onResult(Object result) {
        // A null config is passed on unchanged; SessionStartCallback treats it as a failed
        // initialization.
        NetworkConfig config = (NetworkConfig) result;
        SessionStartCallback sesCallback = new SessionStartCallback(config, activity, appKey);
        AdvertisingIdTask task = new AdvertisingIdTask(activity, sesCallback);
        task.execute();
    }
}
