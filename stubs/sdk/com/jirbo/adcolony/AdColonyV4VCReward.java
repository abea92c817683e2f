// Stand-in for an AdColony reward: not the real SDK.
package com.jirbo.adcolony;

public final class AdColonyV4VCReward {
}
