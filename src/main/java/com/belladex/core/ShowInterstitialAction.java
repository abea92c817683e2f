package com.belladex.core;

import com.belladex.network.AdQueueProcessor;

final class ShowInterstitialAction implements AdAction {
    @Override
    public final void run() {
        AdManager.delegateDispatcher.reportCacheError(1, "belladex");
        // Works through adaptersByPriority, group by group. A false result is passed to the
        // delegate dispatcher under the name "belladex".
        AdQueueProcessor queueProcessor =
                new AdQueueProcessor(AdManager.adaptersByPriority,
                        AdManager.delegateDispatcher);
        boolean result = queueProcessor.processQueue();
        if (!result) {
            AdManager.delegateDispatcher
                    .onAdCacheStarted(1, "belladex");
        }
    }
}
