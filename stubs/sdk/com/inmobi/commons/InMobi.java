// Stand-in for the InMobi SDK's setup: not the real SDK, only what the adapters call.
package com.inmobi.commons;

import android.app.Activity;

import standin.StandIn;

public final class InMobi {
    private InMobi() {
    }

    public static void initialize(Activity activity, String appId) {
        StandIn.log("InMobi", "initialize", activity, appId);
    }
}
