// Stand-in for the RevMob SDK's listener: not the real SDK.
package com.revmob;

public interface RevMobAdsListener {
    void onRevMobSessionIsStarted();

    void onRevMobSessionNotStarted(String message);

    void onRevMobAdReceived();

    void onRevMobAdNotReceived(String message);

    void onRevMobAdDisplayed();

    void onRevMobAdDismiss();

    void onRevMobAdClicked();

    void onRevMobEulaIsShown();

    void onRevMobEulaWasAcceptedAndDismissed();

    void onRevMobEulaWasRejected();
}
