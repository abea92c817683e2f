/*
 * Tests the show path against MediationServer. showInterstitial serves the first ready adapter of
 * the first group and moves it to the end, each step is reported to /trackAdAction, and a skip
 * asks /getNextSource, which either keeps the adapters or rebuilds them. The last test uses the
 * "no-fill" key, where no load succeeds, to check a pending show that times out.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowInterstitialTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<String> names(List<BaseAdapter> adapters) {
        List<String> names = new ArrayList<>();
        for (BaseAdapter adapter : adapters) {
            names.add(adapter.getAdUnitName());
        }
        return names;
    }

    /**
     * Every actionType the server received, in order of arrival; optInt gives 0 for a body without
     * one.
     */
    private static List<Integer> actionTypes() {
        List<Integer> types = new ArrayList<>();
        for (JSONObject body : server.received("/trackAdAction")) {
            types.add(body.optInt("actionType"));
        }
        return types;
    }

    @Test
    public void showServesTheFirstReadyAdapterAndReportsEachAction() throws Exception {
        startSession(activity, "example");
        idleUntil(() -> BellaDex.isAdReadyToShow(), "a cached ad");
        // The head of the priority-0 group before the show; the show is expected to take it.
        BaseAdapter admob = groups().get(0).get(0);
        BellaDex.showInterstitial(activity);
        idleUntil(() -> events.contains("skipped"), "the ad to end");

        // onAdCached once per cycle: once for all the loads, once more after the skip.
        assertEquals(List.of("cached", "shown", "skipped", "cached"), events);
        // The shown adapter went from the head to the end of its group, so the next show tries the
        // others first.
        assertEquals(List.of("applovin", "chartboost", "admob"), names(groups().get(0)));
        // Waits for the one report of type 4, which the wait names the skip's, then checks that 7,
        // 1 and 2 were reported as well.
        idleUntil(() -> Collections.frequency(actionTypes(), 4) == 1, "the skip's report");
        assertTrue(actionTypes().containsAll(List.of(7, 1, 2)));
        for (JSONObject body : server.received("/trackAdAction")) {
            assertEquals("example", body.getString("appId"));
            // Source 1 is the one the config selected, so every report carries it.
            assertEquals(1, body.getInt("source"));
            assertEquals(AdManager.getSessionId(), body.getString("deviceId"));
            assertTrue(body.has("adType") && body.has("net"));
        }
        // The skip asks for the next source; it is unchanged, so the used-up adapter caches again.
        idleUntil(() -> !server.received("/getNextSource").isEmpty(), "the next source");
        assertEquals("example", server.received("/getNextSource").get(0).getString("appId"));
        idleUntil(admob::isAdReady, "admob to cache again");
        // The same object is still last in the group, so caching again reused it rather than
        // rebuilding it.
        assertSame(admob, groups().get(0).get(2));
    }

    @Test
    public void changedSourceRebuildsTheAdapters() {
        startSession(activity, "example");
        List<BaseAdapter> before = adapters();
        // A next source equal to the current one keeps the very same adapter list.
        new FetchNextSourceCallback(activity).onResult(AdManager.currentSource);
        assertSame(before, adapters());

        new FetchNextSourceCallback(activity).onResult(AdManager.currentSource + 1);
        // A different source rebuilds the list on the main looper, hence the wait; the rebuilt
        // list holds the same networks in the same order.
        idleUntil(() -> adapters() != before, "the adapters to be rebuilt");
        idleUntil(() -> adapters().get(0).isAdReady(), "a rebuilt adapter to cache");
        assertEquals(names(before), names(adapters()));
    }

    @Test
    public void pendingShowFailsOnceWhenNothingLoads() {
        startSession(activity, "no-fill");
        // Counts are taken before isAdReadyToShow, which finds nothing ready and starts one more
        // Chartboost cache and one more AdMob load.
        int loads = Collections.frequency(log("Chartboost"), "cacheInterstitial(Home Screen)");
        int admobLoads = Collections.frequency(log("AdMob"), "loadAd(testDevices=[])");
        assertFalse(BellaDex.isAdReadyToShow());
        assertEquals(loads + 1, Collections.frequency(log("Chartboost"), "cacheInterstitial(Home Screen)"));
        // A failed AdMob load is over, so AdMob loads again too.
        assertEquals(admobLoads + 1, Collections.frequency(log("AdMob"), "loadAd(testDevices=[])"));

        BellaDex.showInterstitial(activity);
        // Recounted after the show, so the check below counts only the caches made while it was
        // pending.
        loads = Collections.frequency(log("Chartboost"), "cacheInterstitial(Home Screen)");
        idleUntil(() -> events.contains("failToShow"), "the show to time out");
        // One more second of idling shows that the timeout reports failToShow only once.
        idleFor(1000);
        assertEquals(List.of("failToShow"), events);
        assertTrue(actionTypes().containsAll(List.of(7, 6, 5)));
        // While the show was pending each load failure had the adapter cache again.
        assertTrue(Collections.frequency(log("Chartboost"), "cacheInterstitial(Home Screen)") >= loads + 3);
    }
}
