/*
 * Ignores Volley errors for the next-source request, so the request's callback is not invoked when
 * the network fails.
 */
package com.belladex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AdSourceErrorListener implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
