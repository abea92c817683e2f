/*
 * Adapts the StartApp SDK to the BaseAdapter contract. initialize sets up the SDK and creates the
 * one StartAppAd that every later call uses, so it must run before any lifecycle or ad method.
 * Loading and showing pass the SDK listener objects that report back through the adapter's notify
 * methods, and readiness and loading state are read directly from the SDK ad object.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.startapp.android.publish.Ad.AdState;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public final class StartAppAdapter extends BaseAdapter {
	/**
	 * Null until initialize runs; onResume, onPause and every ad action dereference it.
	 */
	private StartAppAd startAppAd;

	public StartAppAdapter(AdConfig adConfig, AdManager adManager) {
		super(adConfig, adManager);
	}

	/*
	 * Activity life cycle:
	 */

	@Override
	public final void initialize(Activity activity) {
		StartAppSDK.init(activity, getAdUnitId(), getAppId(), false);
		startAppAd = new StartAppAd(activity);
	}

	@Override
	public final void onCreate(Activity activity) {
	}

	@Override
	public final void onStart(Activity activity) {
	}

	@Override
	public final void onResume(Activity activity) {
		startAppAd.onResume();
	}

	@Override
	public final void onPause(Activity activity) {
		startAppAd.onPause();
	}

	@Override
	public final void onStop(Activity activity) {
	}

	@Override
	public final void onDestroy(Activity activity) {
	}

	@Override
	public final boolean onBackPressed() {
		return false;
	}

	/*
	 * Ad actions:
	 */

	@Override
	public final void cacheAd() {
		startAppAd.loadAd(new StartAppLoadListener(this));
	}

	@Override
	public final void showAd() {
		startAppAd.showAd(new StartAppDisplayListener(this));
	}

	@Override
	public final boolean isAdReady() {
		return startAppAd.isReady();
	}

	@Override
	public final boolean isAdLoading() {
		// Counts as loading only while the SDK state is PROCESSING; any other state counts as not
		// loading.
		return (startAppAd.getState() == AdState.PROCESSING);
	}

	/*
	 * Other:
	 */

	@Override
	protected final int getAdNetworkType() {
		return 1;
	}

	@Override
	protected final Class getSdkClass() {
		return StartAppSDK.class;
	}
}
