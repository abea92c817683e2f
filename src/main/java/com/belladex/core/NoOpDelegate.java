/*
 * Empty BellaDexDelegate; AdManager gives it to the dispatcher so callbacks have a target until
 * setDelegate installs the app's own.
 */
package com.belladex.core;

import com.belladex.sdk.BellaDexDelegate;

public final class NoOpDelegate implements BellaDexDelegate {
    @Override
    public final void onAdShown() { }

    @Override
    public final void onAdSkipped() { }

    @Override
    public final void onAdClicked() { }

    @Override
    public final void onAdFailToShow() { }

    @Override
    public final void onAdCached() { }
}
