/*
 * Collects a snapshot of device, network, locale and location details and serialises it to JSON
 * for the registration request. Build and locale fields are read when the object is created, the
 * constructor queries the telephony, audio and connectivity services, and optional geo data is
 * copied from GeoInfo when present. The constructor needs a live Activity for these services, and
 * toJson can be called repeatedly on the same snapshot.
 */
package com.belladex.network;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import com.belladex.core.AdManager;

public final class DeviceInfo {
	private String platform = "Android";
	private String brand = Build.MANUFACTURER;
	private String platformVersion = Build.VERSION.RELEASE;
	private String deviceId;
	private String deviceModel = Build.MODEL;
	private String deviceLocale = Locale.getDefault().toString();
	private String sdkVersion = "0.5";
	private String countryCode = Locale.getDefault().getCountry();
	/**
	 * Never set; toJson passes null for deviceName directly, and org.json's put with a null value
	 * leaves the key out.
	 */
	private String deviceName = null;
	private String systemName = "Android OS";
	private String systemTimeZone = TimeZone.getDefault().getID();
	private String carrierName;
	private String networkCode;
	private String isoCountryCode;
	private double mediaVolume;
	private String networkType;
	private String deviceHardware;
	private String city;
	private String ip;
	private String country;
	private String appId;
	private String engine;
	private boolean preloading = true;

	public DeviceInfo(Activity activity, String deviceId, String appId, GeoInfo geoInfo) {
		this.deviceId = deviceId;

		carrierName = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

		TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = manager.getNetworkOperator();
		// The operator string is MCC followed by MNC, so dropping the first three characters keeps
		// the network code: "310260" gives "260". Shorter strings leave networkCode null and
		// absent from the JSON.
		if (networkOperator != null && networkOperator.length() >= 4) {
			networkCode = networkOperator.substring(3);
		}

		// Stores the music-stream volume as a raw step index, not a fraction of the maximum.
		mediaVolume = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
		if (isConnected) {
			// Any connected non-Wi-Fi network is reported as "3g"; no active connection gives
			// "n/a".
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = "wifi";
			} else {
				networkType = "3g";
			}
		} else {
			networkType = "n/a";
		}

		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		isoCountryCode = telephonyManager.getNetworkCountryIso();

		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker when the model already starts with it, ignoring case: maker
		// acme with model X1 gives "Acme X1", while maker Acme with model acme X1 gives "Acme X1".
		deviceHardware = model.regionMatches(true, 0, manufacturer, 0, manufacturer.length()) ? capitalize(model) : capitalize(manufacturer) + " " + model;

		// Without GeoInfo, city, ip and country stay null and are left out of the JSON.
		if (geoInfo != null) {
			city = geoInfo.city;
			ip = geoInfo.ip;
			country = geoInfo.country;
		}

		this.appId = appId;
		engine = AdManager.getEngine();
	}

	private static String capitalize(String string) {
		// Null or empty input gives an empty string; only the first character changes, so "acme"
		// becomes "Acme".
		if (string == null || string.length() == 0) {
			return "";
		}
		char first = string.charAt(0);
		if (Character.isUpperCase(first)) {
			return string;
		} else {
			return Character.toUpperCase(first) + string.substring(1);
		}
	}

	public final String toJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject().put("platform", platform).put("brand", brand).put("platformVersion", platformVersion).put("deviceId", deviceId)
			        .put("deviceModel", deviceModel).put("deviceLocale", deviceLocale).put("sdkVersion", sdkVersion).put("countryCode", countryCode)
			        .put("deviceName", null).put("systemName", systemName).put("systemTimeZone", systemTimeZone).put("carrierName", carrierName)
			        .put("networkCode", networkCode).put("isoCountryCode", isoCountryCode).put("preloading", preloading).put("mediaVolume", mediaVolume)
			        .put("networkType", networkType).put("deviceHardware", deviceHardware).put("city", city).put("country", country).put("ip", ip)
			        .put("appId", appId).put("engine", engine);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// jsonObject stays null only if a put threw, in which case an empty object is sent.
		if (jsonObject == null) {
			return "{}";
		} else {
			return jsonObject.toString();
		}
	}
}
