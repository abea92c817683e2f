/*
 * Records one ad action (source, action type, ad type, device id and network) and posts it as JSON
 * to the server's trackAdAction endpoint through the shared Volley queue. The tracker object
 * itself holds the retry state: its response listener raises retryCount and calls buildRequest
 * again, which makes a new request with the same body.
 */
package com.belladex.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdActionTracker {
	private String appId;
	int source;
	int actionType;
	private String deviceId;
	/**
	 * Read and raised by AdActionResponseListener to cap resends; it is not part of the request
	 * body.
	 */
	int retryCount;
	private int adType;
	private String net;

	public AdActionTracker(String appId, int source, int actionType, int adType, String deviceId, String net) {
		this(appId, source, actionType, adType, deviceId, 0, net);
	}

	private AdActionTracker(String appId, int source, int actionType, int adType, String deviceId, int retryCount, String net) {
		this.appId = appId;
		this.source = source;
		this.actionType = actionType;
		this.adType = adType;
		this.deviceId = deviceId;
		this.retryCount = retryCount;
		this.net = net;
	}

	final JsonObjectRequest buildRequest() {
		// If a put throws, the body stays null and the request is still built and queued.
		JSONObject jsonRequest = null;
		try {
			jsonRequest = new JSONObject().put("appId", appId).put("source", source).put("actionType", actionType).put("adType", adType)
			        .put("deviceId", deviceId).put("net", net);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = ServerAddress.url("trackAdAction");
		return new JsonObjectRequest(Request.Method.POST, url, jsonRequest, new AdActionResponseListener(this), new AdActionErrorListener());
	}

	public final void track() {
		RequestQueueHolder.addRequest(buildRequest());
	}
}
