// Stand-in for a StartApp ad: not the real SDK.
package com.startapp.android.publish;

public abstract class Ad {
	AdState state = AdState.UN_INITIALIZED;
	String errorMessage;

	public enum AdState {
		UN_INITIALIZED, PROCESSING, READY
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
