/*
 * Looks up the device's public city, country and IP from a JSON geolocation service on a
 * background thread and passes a GeoInfo to the callback on the UI thread. The service address
 * comes from the belladex.geo system property, with a built-in default.
 */
package com.belladex.network;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoLocationTask extends AsyncTask {
	private TaskCallback callback;

	public GeoLocationTask(TaskCallback callback) {
		this.callback = callback;
	}

	private GeoInfo fetchGeoInfo() {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(System.getProperty("belladex.geo", "http://ip-api.com/json"));
			urlConnection = (HttpURLConnection) url.openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String jsonResponse = "";
			String line;
			while ((line = reader.readLine()) != null) {
				jsonResponse += line;
			}
			return parseGeoInfo(jsonResponse);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		// Only network failures give null; a reply that cannot be parsed still gives a GeoInfo.
		return null;
	}

	private GeoInfo parseGeoInfo(String jsonResponse) {
		GeoInfo geoInfo = new GeoInfo();
		try {
			// Fields are filled in order, so a missing country leaves country and ip null but
			// keeps city; the IP is read from the service's query field.
			JSONObject jsonObject = new JSONObject(jsonResponse);
			geoInfo.city = jsonObject.getString("city");
			geoInfo.country = jsonObject.getString("country");
			geoInfo.ip = jsonObject.getString("query");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return geoInfo;
	}

	@Override
	protected final void onPostExecute(Object object) {
		GeoInfo geoInfo = (GeoInfo) object;
		super.onPostExecute(geoInfo);
		if (callback != null) {
			callback.onResult(geoInfo);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchGeoInfo();
	}
}
