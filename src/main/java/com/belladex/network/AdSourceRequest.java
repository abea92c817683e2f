/*
 * Asks the server's getNextSource endpoint which ad source to use for an app by posting the app id
 * as JSON on the shared Volley queue. The answer reaches the callback through
 * AdSourceResponseListener.
 */
package com.belladex.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSourceRequest {
	private String appId;
	TaskCallback callback;

	public AdSourceRequest(String appId, TaskCallback callback) {
		this.appId = appId;
		this.callback = callback;
	}

	private JsonObjectRequest buildRequest() {
		// Stays null if building the JSON body throws, and send then passes that null to the
		// queue.
		JsonObjectRequest request = null;
		try {
			JSONObject jsonRequest = new JSONObject().put("appId", appId);
			String url = ServerAddress.url("getNextSource");
			request = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, new AdSourceResponseListener(this), new AdSourceErrorListener());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	public final void send() {
		RequestQueueHolder.addRequest(buildRequest());
	}
}
