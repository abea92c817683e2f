/*
 * Ignores Volley errors for ad-action tracking requests, so a failed request is neither logged nor
 * resent.
 */
package com.belladex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AdActionErrorListener implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
