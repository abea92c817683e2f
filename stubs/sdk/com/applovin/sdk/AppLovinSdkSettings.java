// Stand-in for the AppLovin SDK's settings: not the real SDK; the defaults only.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
}
