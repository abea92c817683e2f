/*
 * Forwards StartApp display events to the adapter; closing an ad counts as a skip and at once
 * starts loading the next ad, so a new one is requested after each display.
 */
package com.belladex.adapters;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;

final class StartAppDisplayListener implements AdDisplayListener {
	private StartAppAdapter adapter;

	StartAppDisplayListener(StartAppAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void adHidden(Ad ad) {
		adapter.notifySkipped();
		adapter.cacheAd();
	}
	@Override
	public final void adDisplayed(Ad ad) {
		adapter.notifyShown();
	}
	@Override
	public final void adClicked(Ad ad) {
		adapter.notifyClicked();
	}
}
