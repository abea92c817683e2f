/*
 * Holds one process-wide Volley queue, created lazily from the current activity on the first
 * request; the method is synchronized so concurrent first calls cannot create two queues.
 */
package com.belladex.network;

import com.belladex.core.AdManager;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class RequestQueueHolder {
	private static RequestQueue requestQueue;

	public static synchronized void addRequest(JsonObjectRequest request) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(AdManager.getActivity());
		}
		requestQueue.add(request);
	}
}
