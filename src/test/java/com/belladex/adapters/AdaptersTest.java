/*
 * Drives every adapter of a session started with the "example" key directly, outside the show
 * logic. One test shows each adapter in list order and checks the first two delegate events it
 * yields and how it answers a back press. The other calls each network's click callback through
 * its listener and counts the clicks that reach the recording delegate.
 */
package com.belladex.adapters;

import static com.belladex.core.SessionFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Before
    public void setUp() throws Exception {
        reset();
        startSession(Robolectric.buildActivity(Activity.class).setup().get(), "example");
    }

    @Test
    public void eachNetworkCachesShowsAndEndsItsAd() {
        List<String> walked = new ArrayList<>();
        // Walks a copy, so the loop keeps its own order even if the session's list is changed or
        // replaced while ads show.
        for (BaseAdapter adapter : new ArrayList<>(adapters())) {
            // Each adapter must already be cached when its turn comes; the adapter's name is the
            // failure message.
            assertTrue(adapter.getAdUnitName(), adapter.isAdReady());
            // Cleared for each adapter so that subList(0, 2) below sees only this adapter's
            // events.
            events.clear();
            adapter.showAd();
            idleUntil(() -> events.contains("shown"), adapter.getAdUnitName() + "'s ad");
            // Chartboost's ad stays on screen until a back press; the others end by themselves.
            assertEquals(adapter instanceof ChartboostAdapter, adapter.onBackPressed());
            // Two events are the shown one and the ending one; later events, such as a new cache,
            // fall outside the subList check.
            idleUntil(() -> events.size() >= 2, adapter.getAdUnitName() + "'s ad to end");
            // Vungle's listener counts an ad watched to its end as a click.
            String end = adapter instanceof VungleAdapter ? "clicked" : "skipped";
            assertEquals(adapter.getAdUnitName(), List.of("shown", end), events.subList(0, 2));
            walked.add(adapter.getAdUnitName());
        }
        // Eight networks are walked, in the order of the session's adapter list.
        assertEquals(List.of("admob", "applovin", "chartboost", "adcolony", "inmobi", "revmob", "startapp", "vungle"),
                walked);
    }

    @Test
    public void eachListenerMapsItsClicks() {
        events.clear();
        for (BaseAdapter adapter : adapters()) {
            if (adapter instanceof AdMobAdapter) {
                new AdMobListener((AdMobAdapter) adapter).onAdLeftApplication();
            } else if (adapter instanceof AppLovinAdapter) {
                new AppLovinClickListener((AppLovinAdapter) adapter).adClicked(null);
            } else if (adapter instanceof ChartboostAdapter) {
                ChartboostListener listener = new ChartboostListener((ChartboostAdapter) adapter);
                listener.didClickInterstitial("Home Screen");
                listener.didClickMoreApps("Home Screen");
                listener.didClickRewardedVideo("Home Screen");
            } else if (adapter instanceof InMobiAdapter) {
                new InMobiListener((InMobiAdapter) adapter).onLeaveApplication(null);
            } else if (adapter instanceof RevMobAdapter) {
                new RevMobListener((RevMobAdapter) adapter).onRevMobAdClicked();
            } else if (adapter instanceof StartAppAdapter) {
                new StartAppDisplayListener((StartAppAdapter) adapter).adClicked(null);
            } else if (adapter instanceof VungleAdapter) {
                new VungleEventListener((VungleAdapter) adapter).onAdEnd(true);
            }
        }
        // Nine, since Chartboost's three click callbacks count once each and admob, applovin,
        // inmobi, revmob, startapp and vungle add one each; AdColony gets no call here.
        assertEquals(9, java.util.Collections.frequency(events, "clicked"));
    }
}
