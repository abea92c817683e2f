package com.belladex.sdk;

/**
 * Ad event callbacks, registered through BellaDex.setDelegate.
 */
public interface BellaDexDelegate {

    void onAdCached();

    void onAdFailToShow();

    void onAdShown();

    void onAdClicked();

    void onAdSkipped();
}
