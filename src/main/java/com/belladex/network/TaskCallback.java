package com.belladex.network;

/**
 * Receives the result of a network task; each caller casts it to the type it expects.
 */
public interface TaskCallback {
	void onResult(Object result);
}
