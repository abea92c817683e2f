/*
 * Wraps isAdLoading in a Callable so AdQueueProcessor can run it on the UI thread through a
 * FutureTask and wait for the Boolean result.
 */
package com.belladex.network;

import com.belladex.adapters.BaseAdapter;

import java.util.concurrent.Callable;

final class AdCanPlayCallable implements Callable {
	private final BaseAdapter adapter;

	AdCanPlayCallable(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final Object call() {
		return Boolean.valueOf(adapter.isAdLoading());
	}
}
