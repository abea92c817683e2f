// Stand-in for the StartApp SDK's ad: not the real SDK. A load answers on the main looper (an empty
// app id fails); showAd plays the ad, displayed then hidden, and uses it up.
package com.startapp.android.publish;

import android.content.Context;
import android.text.TextUtils;

import standin.StandIn;

public final class StartAppAd extends Ad {
	static final String TAG = "StartApp";

	public StartAppAd(Context context) {
		StandIn.log(TAG, "new StartAppAd", context);
	}

	public void onResume() {
		StandIn.log(TAG, "onResume");
	}

	public void onPause() {
		StandIn.log(TAG, "onPause");
	}

	public void loadAd(final AdEventListener listener) {
		StandIn.log(TAG, "loadAd", listener);
		state = AdState.PROCESSING;
		StandIn.post(() -> {
			if (TextUtils.isEmpty(StartAppSDK.appId)) {
				state = AdState.UN_INITIALIZED;
				errorMessage = "No ad for an empty app id";
				listener.onFailedToReceiveAd(this);
			} else {
				state = AdState.READY;
				listener.onReceiveAd(this);
			}
		});
	}

	public boolean isReady() {
		StandIn.log(TAG, "isReady");
		return state == AdState.READY;
	}

	public AdState getState() {
		StandIn.log(TAG, "getState");
		return state;
	}

	public boolean showAd(final AdDisplayListener listener) {
		StandIn.log(TAG, "showAd", listener);
		if (state != AdState.READY) {
			return false;
		}
		state = AdState.UN_INITIALIZED;
		StandIn.post(() -> listener.adDisplayed(this));
		StandIn.post(() -> listener.adHidden(this));
		return true;
	}
}
