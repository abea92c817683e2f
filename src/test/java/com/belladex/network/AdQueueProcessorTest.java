/*
 * Tests AdQueueProcessor on the groups of a started session. A served adapter moves to the end of
 * its group, and an adapter that keeps failing is skipped after its sixth failed pass until a load
 * succeeds. It also checks that AdActionTracker resends a report the server refuses.
 */
package com.belladex.network;

import static com.belladex.core.SessionFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.belladex.adapters.BaseAdapter;
import com.belladex.core.NoOpDelegate;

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
public class AdQueueProcessorTest {
    /**
     * A separate adapters.AdManager with a NoOpDelegate, handed to each processor built here.
     */
    private final com.belladex.adapters.AdManager manager = new com.belladex.adapters.AdManager(new NoOpDelegate());

    @Before
    public void setUp() throws Exception {
        reset();
        startSession(Robolectric.buildActivity(Activity.class).setup().get(), "example");
    }

    @Test
    public void shownAdapterMovesToTheEndAndSixFailuresSkipItUntilItLoads() {
        List<BaseAdapter> group = groups().get(0);
        BaseAdapter admob = group.get(0);
        // processQueue returns true when it served an ad; admob at the head was ready, so it
        // served and moved to index 2.
        assertTrue(new AdQueueProcessor(groups(), manager).processQueue());
        assertEquals("applovin", group.get(0).getAdUnitName());
        assertEquals("chartboost", group.get(1).getAdUnitName());
        assertSame(admob, group.get(2));

        // admob's ad is used up and its next load is held on the main looper.
        List<List<BaseAdapter>> alone = List.of(new ArrayList<>(List.of(admob)));
        AdQueueProcessor processor = new AdQueueProcessor(alone, manager);
        // Each of six passes fails, and before each pass the limit still reads false; only after
        // the sixth is admob over it.
        for (int pass = 1; pass <= 6; pass++) {
            assertFalse(admob.isOverFailLimit());
            assertFalse(processor.processQueue());
        }
        assertTrue(admob.isOverFailLimit());
        int asked = Collections.frequency(log("AdMob"), "isLoaded()");
        // A seventh pass skips admob without asking isLoaded, so the AdMob log count stays the
        // same.
        assertFalse(processor.processQueue());
        assertEquals(asked, Collections.frequency(log("AdMob"), "isLoaded()"));

        // Once the held load completes, the limit is cleared and the next pass serves again.
        idleUntil(admob::isAdReady, "admob's load");
        assertFalse(admob.isOverFailLimit());
        assertTrue(processor.processQueue());
    }

    @Test
    public void refusedActionIsResentAtMostFourTimes() {
        // Sent under an app key the server refuses.
        new AdActionTracker("unknown-app", 0, 3, 1, "device", "admob").track();
        // Five copies are the first send plus four resends; the extra half second checks that no
        // sixth follows.
        idleUntil(() -> refused() == 5, "the resends");
        idleFor(500);
        assertEquals(5, refused());
    }

    private static int refused() {
        int count = 0;
        for (JSONObject body : server.received("/trackAdAction")) {
            count += body.optString("appId").equals("unknown-app") ? 1 : 0;
        }
        return count;
    }
}
