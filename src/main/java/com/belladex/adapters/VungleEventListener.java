/*
 * Maps Vungle playback callbacks onto adapter notifications: ad start becomes shown, a successful
 * end is reported as a click and any other end as a skip, and playability turning true is reported
 * as cached.
 */
package com.belladex.adapters;

import com.vungle.publisher.EventListener;

final class VungleEventListener implements EventListener {
	private VungleAdapter adapter;

	VungleEventListener(VungleAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
	}

	public final void onAdEnd(boolean wasSuccessfulView) {
		if (wasSuccessfulView) {
			adapter.notifyClicked();
		} else {
			adapter.notifySkipped();
		}
	}

	public final void onAdStart() {
		adapter.notifyShown();
	}

	public final void onAdUnavailable(String reason) {
	}

	public final void onAdPlayableChanged(boolean isAdPlayable) {
		if (isAdPlayable) {
			adapter.notifyCached();
		}
	}
}
