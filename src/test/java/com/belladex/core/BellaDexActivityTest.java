/*
 * Checks that BellaDexActivity passes its lifecycle on to the networks, read back from what each
 * network logged under its tag. It also checks that a back press first closes Chartboost's ad and
 * only a second press finishes the activity.
 */
package com.belladex.core;

import static com.belladex.core.SessionFixture.*;
import static org.junit.Assert.*;

import com.belladex.adapters.BaseAdapter;
import com.belladex.sdk.BellaDex;
import com.belladex.sdk.BellaDexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BellaDexActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void lifecycleCallbacksReachEveryAdapter() {
        ActivityController<BellaDexActivity> controller = Robolectric.buildActivity(BellaDexActivity.class);
        // The session starts on an activity that is not yet created; clearing the log afterwards
        // leaves only what the lifecycle run below logs.
        BellaDexActivity activity = startSession(controller.get(), "example");
        ShadowLog.clear();
        controller.create().start().resume().pause().stop().destroy();

        // Networks log an activity argument as its toString in parentheses, so each expected
        // message is built from it.
        String of = "(" + activity + ")";
        assertEquals(List.of("onCreate" + of, "onStart" + of, "onResume" + of, "onPause" + of, "onStop" + of,
                "onDestroy" + of), log("Chartboost"));
        // AdColony takes the activity on resume only; StartApp and Vungle see resume and pause
        // without arguments, and none of the three sees create, start, stop or destroy.
        assertEquals(List.of("resume" + of, "pause()"), log("AdColony"));
        assertEquals(List.of("onResume()", "onPause()"), log("StartApp"));
        assertEquals(List.of("onResume()", "onPause()"), log("Vungle"));
    }

    @Test
    public void backPressClosesChartboostsAdAndKeepsTheActivity() {
        BellaDexActivity activity = startSession(Robolectric.buildActivity(BellaDexActivity.class).setup().get(), "example");
        assertTrue(BellaDex.isAdReadyToShow());
        // With no ad on screen, closeAd reports false.
        assertFalse(BellaDex.closeAd());

        // Only Chartboost is shown, straight through its adapter, since its ad stays until a back
        // press.
        for (BaseAdapter adapter : adapters()) {
            if (adapter.getAdUnitName().equals("chartboost")) {
                adapter.showAd();
            }
        }
        idleUntil(() -> events.contains("shown"), "chartboost's ad");
        activity.onBackPressed();
        // The first press goes to the ad: the activity keeps running and the skip event follows.
        assertFalse(activity.isFinishing());
        idleUntil(() -> events.contains("skipped"), "the ad to close");

        activity.onBackPressed();
        // With no ad left, the press reaches the activity, which finishes.
        assertTrue(activity.isFinishing());
    }
}
