/*
 * Registers the device by posting DeviceInfo's JSON to the server's trackRegister endpoint on a
 * background thread. The reply is read and its success flag parsed, but the result goes nowhere:
 * the task always returns null and has no callback, so failures show up only in logs.
 */
package com.belladex.network;

import android.os.AsyncTask;

import com.belladex.adapters.AdManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterTask extends AsyncTask {
	private DeviceInfo deviceInfo;

	public RegisterTask(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	private Void register() {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(ServerAddress.url("trackRegister"));
			urlConnection = (HttpURLConnection) url.openConnection();
			// Output must be enabled before getOutputStream is called; redirects are left
			// unfollowed.
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestProperty("charset", "utf-8");
			DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
			// The body is sent as UTF-8, the charset declared above.
			dataOutputStream.write(deviceInfo.toJson().getBytes("UTF-8"));
			dataOutputStream.flush();
			// The body is flushed and closed before readResponse asks for the reply, which is
			// where the connection waits for the server.
			dataOutputStream.close();
			String jsonResponse = readResponse(urlConnection);
			JSONObject jsonObject = new JSONObject(jsonResponse);
			// Reading the flag only checks that the reply is JSON with that field; bad JSON or a
			// missing field ends in the JSONException handler.
			jsonObject.getBoolean("succsess");
		} catch (UnknownHostException e) {
			String message = "Unable to connect to Mediator servers. " + "Please check if your device is connected to the Internet and you have "
			        + "<uses-permission android:name=\"android.permission.INTERNET\" /> added to your AndroidManifest.xml";
			AdManager.logDebug(message);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return register();
	}

	private static String readResponse(HttpURLConnection urlConnection) throws IOException {
		// Joins lines without their line breaks, which is enough for a JSON reply.
		BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		String jsonResponse = "";
		String line;
		while ((line = reader.readLine()) != null) {
			jsonResponse += line;
		}
		return jsonResponse;
	}
}
