/*
 * Walks groups of ad adapters in order and tries to show one ad, stopping at the first adapter
 * whose show was posted to the UI thread. Adapters that are not ready are asked to cache instead,
 * and each visited adapter's fail count is updated. Every visited adapter is moved to the end of
 * its group, so the next pass starts with adapters not tried last time. Show and cache calls are
 * posted to the activity's UI thread; only the loading check waits for its result.
 */
package com.belladex.network;

import com.belladex.core.AdManager;
import com.belladex.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class AdQueueProcessor {
	private List adapterGroups;
	private com.belladex.adapters.AdManager manager;

	public AdQueueProcessor(List adapterGroups, com.belladex.adapters.AdManager manager) {
		this.adapterGroups = adapterGroups;
		this.manager = manager;
	}

	public final synchronized boolean processQueue() {
		boolean didPlayAd = false;
		synchronized (adapterGroups) {
			Iterator groupIterator = adapterGroups.iterator();
			while (groupIterator.hasNext()) {
				List<BaseAdapter> adapterGroup = (List) groupIterator.next();
				List<BaseAdapter> adsToReturn = new ArrayList<BaseAdapter>();
				Iterator adapterIterator = adapterGroup.iterator();
				// Once an ad is posted, the inner loop stops for this and every later group, while
				// the outer loop still visits them and appends an empty list.
				while (adapterIterator.hasNext() && !didPlayAd) {
					BaseAdapter ad = (BaseAdapter) adapterIterator.next();
					didPlayAd = playAdIfReady(ad);
					// Removed and re-added after the loop so visited adapters rotate to the back:
					// group [A, B, C] where B shows becomes [C, A, B].
					adapterIterator.remove();
					adsToReturn.add(ad);
					manager.reportInitialized(1, ad.getAdUnitName());
				}
				adapterGroup.addAll(adsToReturn);
			}
		}
		return didPlayAd;
	}

	private boolean playAdIfReady(final BaseAdapter adapter) {
		boolean showPosted = false;
		// Adapters over their fail limit are skipped without touching the fail count.
		if (adapter.isOverFailLimit()) {
			return false;
		}
		if (adapter.isReadyOnUiThread()) {
			showPosted = true;
			AdManager.getActivity().runOnUiThread(new Runnable() {
				public final void run() {
					adapter.showAd();
				}
			});
		} else if (!isLoadingOnUiThread(adapter)) {
			AdManager.getActivity().runOnUiThread(new Runnable() {
				public final void run() {
					adapter.cacheAd();
				}
			});
		}
		// Only a posted show resets the fail count; an adapter asked to cache, or one already
		// loading, counts as a failure.
		if (!showPosted) {
			adapter.incrementFailCount();
		} else {
			adapter.resetFailCount();
		}
		return showPosted;
	}

	private boolean isLoadingOnUiThread(BaseAdapter adapter) {
		FutureTask task = new FutureTask(new AdCanPlayCallable(adapter));
		AdManager.getActivity().runOnUiThread(task);
		boolean isLoading = false;
		try {
			// Blocks until the UI thread has run the check; on interruption or an exception the
			// adapter counts as not loading, so cacheAd is posted.
			isLoading = (Boolean) task.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return isLoading;
	}
}
