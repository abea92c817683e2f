// Stand-in for an AppLovin ad: not the real SDK.
package com.applovin.sdk;

public final class AppLovinAd {
    private final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "AppLovinAd " + size;
    }
}
