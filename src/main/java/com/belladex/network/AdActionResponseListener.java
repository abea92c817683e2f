/*
 * Handles the server reply to an ad-action tracking request, resending the same tracker's request
 * when the reply reports failure.
 */
package com.belladex.network;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class AdActionResponseListener implements Response.Listener {
	private AdActionTracker tracker;

	AdActionResponseListener(AdActionTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void onResponse(Object object) {
		JSONObject jsonResponse = (JSONObject) object;
		try {
			boolean success = jsonResponse.getBoolean("succsess");
			// retryCount starts at 0 and is checked before it is raised, so failures resend while
			// it is 0 through 3: at most four extra requests per tracked action.
			if (!success && (tracker.retryCount <= 3)) {
				tracker.retryCount++;
				RequestQueueHolder.addRequest(tracker.buildRequest());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
