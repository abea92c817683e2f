package com.belladex.example;

import static com.belladex.core.SessionFixture.idleUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.MediationServer;

/**
 * The host's part of the example: Robolectric stands in for the device. It starts the stand-in
 * server, runs ExampleActivity through its lifecycle and presses its button once an ad is cached.
 * The name keeps it out of the default test run: mvn test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        MediationServer server = new MediationServer();
        server.pointSettingsHere();
        ActivityController<ExampleActivity> controller =
                Robolectric.buildActivity(ExampleActivity.class).create().start().resume();
        idleUntil(() -> ExampleActivity.events.contains("onAdCached"), "the session to start and cache an ad");

        controller.get().onShowAdClicked();
        idleUntil(() -> ExampleActivity.events.contains("onAdSkipped")
                || ExampleActivity.events.contains("onAdFailToShow"), "the ad to end");
        controller.pause().stop().destroy();
        idleUntil(() -> !server.received("/trackRegister").isEmpty(), "the device's registration");

        System.out.println("[example] delegate events: " + ExampleActivity.events);
        System.out.println("[example] registration: " + server.received("/trackRegister"));
        System.out.println("[example] ad actions reported: " + server.received("/trackAdAction").size());
        server.stop();
    }
}
