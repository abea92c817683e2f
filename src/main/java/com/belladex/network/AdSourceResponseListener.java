/*
 * Turns the next-source reply into an int for the request's callback.
 */
package com.belladex.network;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class AdSourceResponseListener implements Response.Listener {
	private AdSourceRequest request;

	AdSourceResponseListener(AdSourceRequest request) {
		this.request = request;
	}

	@Override
	public final void onResponse(Object object) {
		JSONObject jsonResponse = (JSONObject) object;
		try {
			// Defaults to 0, so a reply whose success flag is false still calls back with source
			// 0; a missing flag or source field throws and skips the callback.
			int source = 0;
			boolean success = jsonResponse.getBoolean("succsess");
			if (success) {
				source = jsonResponse.getInt("source");
			}
			request.callback.onResult(source);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
