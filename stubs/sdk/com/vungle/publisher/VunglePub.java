// Stand-in for the Vungle SDK: not the real SDK, only what the adapters call. After init it loads an
// ad by itself and reports it playable on the main looper (an empty app id reports it unavailable);
// playAd plays it to its end, uses it up and loads the next.
package com.vungle.publisher;

import android.content.Context;
import android.text.TextUtils;

import standin.StandIn;

public final class VunglePub {
	private static final String TAG = "Vungle";
	private static final VunglePub INSTANCE = new VunglePub();
	private static final int VIDEO_MILLIS = 15000;
	private String appId;
	private EventListener[] listeners = new EventListener[0];
	private boolean playable;

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
		StandIn.log(TAG, "init", context, appId);
		this.appId = appId;
		playable = false;
		load();
	}

	public void setEventListeners(EventListener... listeners) {
		StandIn.log(TAG, "setEventListeners", (Object) listeners);
		this.listeners = listeners;
	}

	public void onResume() {
		StandIn.log(TAG, "onResume");
	}

	public void onPause() {
		StandIn.log(TAG, "onPause");
	}

	public boolean isAdPlayable() {
		StandIn.log(TAG, "isAdPlayable");
		return playable;
	}

	public void playAd() {
		StandIn.log(TAG, "playAd");
		if (!playable) {
			return;
		}
		playable = false;
		StandIn.post(() -> {
			for (EventListener listener : listeners) {
				listener.onAdPlayableChanged(false);
				listener.onAdStart();
			}
		});
		StandIn.post(() -> {
			for (EventListener listener : listeners) {
				listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
				listener.onAdEnd(true);
			}
		});
		load();
	}

	private void load() {
		StandIn.post(() -> {
			playable = !TextUtils.isEmpty(appId);
			for (EventListener listener : listeners) {
				if (playable) {
					listener.onAdPlayableChanged(true);
				} else {
					listener.onAdUnavailable("No ad for an empty app id");
				}
			}
		});
	}
}
