// Stand-in for the AdColony SDK: not the real SDK, only what the adapters call. After configure it
// loads each zone by itself and reports its availability on the main looper; an empty app or zone
// id is reported unavailable.
package com.jirbo.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandIn;

public final class AdColony {
    static final String TAG = "AdColony";
    private static String appId;
    private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<>();
    private static final Set<String> available = new HashSet<>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        StandIn.log(TAG, "configure", activity, clientOptions, appId, zoneIds);
        AdColony.appId = appId;
        listeners.clear();
        available.clear();
        for (String zoneId : zoneIds) {
            load(zoneId);
        }
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        StandIn.log(TAG, "addAdAvailabilityListener", listener);
        listeners.add(listener);
    }

    public static void resume(Activity activity) {
        StandIn.log(TAG, "resume", activity);
    }

    public static void pause() {
        StandIn.log(TAG, "pause");
    }

    /** Fetches an ad for the zone and tells the listeners whether one is available. */
    static void load(final String zoneId) {
        StandIn.post(() -> {
            boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(zoneId);
            if (ok) {
                available.add(zoneId);
            }
            tellListeners(ok, zoneId);
        });
    }

    /** Uses up the zone's ad; false when it had none. */
    static boolean take(String zoneId) {
        return available.remove(zoneId);
    }

    /** Reports the used-up zone unavailable, then fetches its next ad. */
    static void reload(final String zoneId) {
        StandIn.post(() -> tellListeners(false, zoneId));
        load(zoneId);
    }

    private static void tellListeners(boolean ok, String zoneId) {
        for (AdColonyAdAvailabilityListener listener : new ArrayList<>(listeners)) {
            listener.onAdColonyAdAvailabilityChange(ok, zoneId);
        }
    }
}
