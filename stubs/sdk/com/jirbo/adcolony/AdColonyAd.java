// Stand-in for an AdColony ad: not the real SDK.
package com.jirbo.adcolony;

public class AdColonyAd {
}
