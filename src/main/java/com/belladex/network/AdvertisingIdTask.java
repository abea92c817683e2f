/*
 * Reads the Google Play services advertising id on a background thread and hands it to the
 * callback on the UI thread. doInBackground does the lookup, and onPostExecute delivers the String
 * result when a callback was given.
 */
package com.belladex.network;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask {
	private final TaskCallback callback;
	private final Context context;

	public AdvertisingIdTask(Context context, TaskCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	private String fetchAdvertisingId() {
		AdvertisingIdClient.Info idInfo = null;
		try {
			idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesNotAvailableException e) {
			e.printStackTrace();
		} catch (GooglePlayServicesRepairableException e) {
			e.printStackTrace();
		}
		// Returns the marker "limited" both when the user has limited ad tracking and when the
		// lookup failed, so callers cannot tell the two apart and never get the real id in the
		// limited case.
		if (idInfo != null && !idInfo.isLimitAdTrackingEnabled()) {
			return idInfo.getId();
		} else {
			return "limited";
		}
	}

	@Override
	protected final void onPostExecute(Object idObject) {
		String advertisingId = (String) idObject;
		super.onPostExecute(advertisingId);
		if (callback != null) {
			callback.onResult(advertisingId);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchAdvertisingId();
	}
}
