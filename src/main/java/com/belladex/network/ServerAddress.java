package com.belladex.network;

/**
 * The mediation server's address: the system property belladex.server, else the public host.
 */
final class ServerAddress {
	private ServerAddress() {
	}

	static String url(String path) {
		return System.getProperty("belladex.server", "https://api.mediator.example") + "/" + path;
	}
}
