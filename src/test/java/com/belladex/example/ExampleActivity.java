/*
 * An example app screen: onCreate installs a delegate that records and prints each ad event, then
 * starts a session with the "example" key, and onShowAdClicked asks for an interstitial.
 * ExampleRun drives it and waits on the recorded events.
 */
package com.belladex.example;

import android.os.Bundle;

import com.belladex.sdk.BellaDex;
import com.belladex.sdk.BellaDexActivity;
import com.belladex.sdk.BellaDexDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An app's activity: BellaDexActivity forwards its lifecycle, and it starts a session for its key.
 */
public class ExampleActivity extends BellaDexActivity {
    /**
     * Static, so ExampleRun reads it through the class while it waits; each entry is a delegate
     * callback's name.
     */
    static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BellaDex.setDelegate(new BellaDexDelegate() {
            public void onAdCached() { print("onAdCached"); }
            public void onAdFailToShow() { print("onAdFailToShow"); }
            public void onAdShown() { print("onAdShown"); }
            public void onAdClicked() { print("onAdClicked"); }
            public void onAdSkipped() { print("onAdSkipped"); }
        });
        // The delegate is set before the start, as SessionFixture does too, so it is in place for
        // the first events the session sends.
        BellaDex.startSession(this, "example");
    }

    /** What the app's button calls. */
    void onShowAdClicked() {
        BellaDex.showInterstitial(this);
    }

    private static void print(String event) {
        events.add(event);
        System.out.println("[app] " + event);
    }
}
