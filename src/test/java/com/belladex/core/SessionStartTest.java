/*
 * Follows one session start against MediationServer, from the calls made before it to the
 * registration the server receives. Queued calls are replayed in order, source 1's networks are
 * grouped by priority, and a show asked for before the start is served once an ad loads. The other
 * tests cover a start that fails on an unknown key and the test-mode and engine settings.
 */
package com.belladex.core;

import static com.belladex.core.SessionFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.belladex.adapters.BaseAdapter;
import com.belladex.sdk.BellaDex;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void sessionStartRunsFromConfigToRegistration() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These three calls come before startSession, so they are queued and replayed once the
        // session starts.
        BellaDex.onCreate(activity);
        BellaDex.onResume(activity);
        BellaDex.showInterstitial(activity);
        // A model name outside ASCII, to check it reaches the registration unchanged.
        ShadowBuild.setModel("Caf\u00e9 X1");
        startSession(activity, "example");
        // Marks the replay so the wait below can run until 4.5 s after it, giving any show timeout
        // time to fire.
        long replayed = System.currentTimeMillis();

        // Source 1 reads belladexNetworks: priorities 0, 1 and 2 hold three, three and two networks.
        List<Integer> sizes = new ArrayList<>();
        for (List<com.belladex.adapters.BaseAdapter> group : groups()) {
            sizes.add(group.size());
        }
        // Eight networks in all.
        assertEquals(List.of(3, 3, 2), sizes);
        assertEquals(1, AdManager.getCurrentSource());

        // The calls made before the start reach the adapters in their order.
        List<String> chartboost = log("Chartboost");
        assertTrue(chartboost.indexOf("onCreate(" + activity + ")") < chartboost.indexOf("onResume(" + activity + ")"));
        assertTrue(log("Vungle").contains("onResume()"));

        // Registration is sent in the background, so the test idles until the server has it.
        idleUntil(() -> !server.received("/trackRegister").isEmpty(), "registration");
        JSONObject registration = server.received("/trackRegister").get(0);
        assertEquals("example", registration.getString("appId"));
        assertEquals(AdManager.getSessionId(), registration.getString("deviceId"));
        // The device id is the session id: 36 characters of lowercase hex and dashes, as a UUID
        // string has.
        assertTrue(registration.getString("deviceId").matches("[0-9a-f-]{36}"));
        // The geolocation lookup's city, country and ip are carried into the registration.
        assertEquals("Lisbon", registration.getString("city"));
        assertEquals("Portugal", registration.getString("country"));
        assertEquals("127.0.0.1", registration.getString("ip"));
        assertEquals("native", registration.getString("engine"));
        assertEquals("Caf\u00e9 X1", registration.getString("deviceModel"));

        // The queued show found nothing ready; the first load served it, and its timeout stays silent.
        idleUntil(() -> events.contains("skipped"), "the queued show");
        // Idles for what is left of 4.5 s since the replay: if 1200 ms have passed, it idles 3300
        // ms more; if more than 4500 ms have passed, idleFor returns after one idle.
        idleFor(4500 - (System.currentTimeMillis() - replayed));
        assertEquals(List.of("cached", "shown", "skipped"), events.subList(0, 3));
        assertFalse(events.contains("failToShow"));
    }

    @Test
    public void unknownAppKeyFailsAndDropsLaterCalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        startSession(activity, "unknown-app");
        assertTrue(AdManager.initFailed);
        assertFalse(AdManager.sessionStarted);

        // Called after the failed start; the call is dropped rather than queued.
        BellaDex.onResume(activity);
        // A later start with a known key replays only what was queued: the dropped resume is not there.
        AdManager.initFailed = false;
        startSession(activity, "example");
        assertTrue(AdManager.sessionStarted);
        assertFalse(log("Vungle").contains("onResume()"));
    }

    @Test
    public void testModeDevicesReachAdMobAndUnityLeavesInMobiOut() throws Exception {
        // Both are set before the start, so they apply to the adapters it builds and to the
        // registration.
        BellaDex.setTestMode(true, "device-1", "device-2");
        BellaDex.setEngine("unity");
        startSession(Robolectric.buildActivity(Activity.class).get(), "example");

        // AdMob's load carries the test devices in the order given.
        assertTrue(log("AdMob").contains("loadAd(testDevices=[device-1, device-2])"));
        for (BaseAdapter adapter : adapters()) {
            assertNotEquals("inmobi", adapter.getAdUnitName());
        }
        idleUntil(() -> !server.received("/trackRegister").isEmpty(), "registration");
        assertEquals("unity", server.received("/trackRegister").get(0).getString("engine"));
    }
}
