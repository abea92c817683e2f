package com.belladex.network;

/**
 * The geolocation lookup's answer; fields left unset stay null.
 */
public final class GeoInfo {
	String city;
	String ip;
	String country;
}
