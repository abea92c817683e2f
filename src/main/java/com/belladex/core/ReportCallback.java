/*
 * Last step of session start: combines the GeoInfo from the geolocation task with the session id
 * and app key into DeviceInfo, then sends it with a RegisterTask.
 */
package com.belladex.core;

import com.belladex.network.DeviceInfo;
import com.belladex.network.GeoInfo;
import com.belladex.network.RegisterTask;
import com.belladex.network.TaskCallback;

final class ReportCallback implements TaskCallback {
    private final String appKey;
    private final String sessionId;

    ReportCallback(String sessionId, String appKey) {
        this.sessionId = sessionId;
        this.appKey = appKey;
    }

    @Override
    public final void onResult(Object result) {
        GeoInfo geoInfo = (GeoInfo) result;
        // The activity is read when the result arrives, so it is whichever one AdManager stored
        // last.
        DeviceInfo deviceInfo = new DeviceInfo(AdManager.getActivity(),
                sessionId, appKey, geoInfo);

        RegisterTask task = new RegisterTask(deviceInfo);
        task.execute();
    }
}
