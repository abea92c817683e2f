/*
 * Forwards the outcome of one StartApp load to the adapter: a received ad is reported as cached,
 * and a failure is reported with the SDK's error message.
 */
package com.belladex.adapters;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

final class StartAppLoadListener implements AdEventListener {
	private StartAppAdapter adapter;

	StartAppLoadListener(StartAppAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onFailedToReceiveAd(Ad ad) {
		adapter.notifyLoadFailedWithMessage(ad.getErrorMessage());
	}

	public final void onReceiveAd(Ad ad) {
		adapter.notifyCached();
	}
}
