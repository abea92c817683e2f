// Stand-in for the StartApp SDK's setup: not the real SDK, only what the adapters call.
package com.startapp.android.publish;

import android.app.Activity;

import standin.StandIn;

public final class StartAppSDK {
	static String appId;

	private StartAppSDK() {
	}

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		StandIn.log(StartAppAd.TAG, "init", activity, developerId, appId, returnAds);
		StartAppSDK.appId = appId;
	}
}
