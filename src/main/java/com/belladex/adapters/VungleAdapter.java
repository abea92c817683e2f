/*
 * Adapts the shared Vungle SDK instance to the BaseAdapter contract. initialize registers a single
 * event listener that turns SDK callbacks into adapter notifications. Playability is read from the
 * SDK each time instead of being tracked here.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public final class VungleAdapter extends BaseAdapter {
	private final VunglePub vunglePub = VunglePub.getInstance();

	public VungleAdapter(AdConfig adConfig, AdManager adManager) {
		super(adConfig, adManager);
	}

	/*
	 * Activity life cycle:
	 */

	@Override
	public final void initialize(Activity activity) {
		vunglePub.init(activity, getAppId());
		vunglePub.setEventListeners(new EventListener[] { new VungleEventListener(this) });
	}

	@Override
	public final void onCreate(Activity activity) {
	}

	@Override
	public final void onStart(Activity activity) {
	}

	@Override
	public final void onResume(Activity activity) {
		vunglePub.onResume();
	}

	@Override
	public final void onPause(Activity activity) {
		vunglePub.onPause();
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
		// No load is requested here: caching only checks playability and calls handleFailure when
		// nothing is playable, while cached status arrives through onAdPlayableChanged on the
		// listener.
		if (!vunglePub.isAdPlayable()) {
			handleFailure();
		}
	}

	@Override
	public final void showAd() {
		vunglePub.playAd();
	}

	@Override
	public final boolean isAdReady() {
		return vunglePub.isAdPlayable();
	}

	@Override
	public final boolean isAdLoading() {
		// Always false, so AdQueueProcessor treats a Vungle ad that is not playable as idle and
		// posts cacheAd for it again.
		return false;
	}

	/*
	 * Other:
	 */

	@Override
	protected final int getAdNetworkType() {
		return 2;
	}

	@Override
	protected final Class getSdkClass() {
		return VunglePub.class;
	}
}
