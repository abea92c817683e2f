/*
 * Downloads the ad network configuration for an app from the server's getConfig endpoint on a
 * background thread, parses it with NetworkConfig.parse and passes the result to the callback on
 * the UI thread. Any network failure yields null, which the callback receives unchanged, so
 * callers must handle a null config.
 */
package com.belladex.network;

import android.os.AsyncTask;

import com.belladex.core.NetworkConfig;
import com.belladex.adapters.AdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;

public final class ConfigTask extends AsyncTask {
	private String appId;
	private TaskCallback callback;

	public ConfigTask(String appId, TaskCallback callback) {
		this.appId = appId;
		this.callback = callback;
	}

	private NetworkConfig fetchConfig() {
		HttpURLConnection urlConnection = null;
		try {
			// The query carries the URL-encoded app id, SDK version 0.5 and platform, e.g.
			// appId=abc&ver=0.5&platform=android.
			URL url = new URL(ServerAddress.url("getConfig?") + buildQuery(appId, "0.5"));
			urlConnection = (HttpURLConnection) url.openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String jsonResponse = "";
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line breaks, so a multi-line body is joined without them before
				// parsing.
				jsonResponse += line;
			}
			return NetworkConfig.parse(jsonResponse);
		} catch (UnknownHostException e) {
			String message = "Unable to connect to Mediator servers. " + "Please check if your device is connected to the Internet and you have "
			        + "<uses-permission android:name=\"android.permission.INTERNET\" /> added to your AndroidManifest.xml";
			AdManager.logDebug(message);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	private static String buildQuery(String appId, String sdkVersion) {
		String query = null;
		try {
			String encoding = "UTF-8";
			query = String.format("appId=%s&ver=%s&platform=android", URLEncoder.encode(appId, encoding), URLEncoder.encode(sdkVersion, encoding));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return query;
	}

	@Override
	protected final void onPostExecute(Object object) {
		NetworkConfig config = (NetworkConfig) object;
		super.onPostExecute(config);
		if (callback != null) {
			callback.onResult(config);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchConfig();
	}
}
