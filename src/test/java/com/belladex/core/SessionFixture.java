package com.belladex.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belladex.sdk.BellaDex;
import com.belladex.sdk.BellaDexDelegate;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.MediationServer;

/**
 * Test helper: a new stand-in server per test, the SDK's static session state set back, a delegate
 * that records its events, and waiting on the main looper.
 */
public final class SessionFixture {
    public static MediationServer server;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static final BellaDexDelegate RECORDER = new BellaDexDelegate() {
        public void onAdCached() { events.add("cached"); }
        public void onAdFailToShow() { events.add("failToShow"); }
        public void onAdShown() { events.add("shown"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdSkipped() { events.add("skipped"); }
    };

    private SessionFixture() {
    }

    public static void reset() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new MediationServer();
        server.pointSettingsHere();
        AdManager.sessionStarted = false;
        AdManager.initFailed = false;
        AdManager.sessionId = null;
        AdManager.appKey = null;
        AdManager.currentSource = 0;
        AdManager.adapters = null;
        AdManager.adaptersByPriority = null;
        AdManager.pendingQueue = new PendingActionQueue();
        AdManager.delegateDispatcher = new com.belladex.adapters.AdManager(new NoOpDelegate());
        AdManager.setTestMode(false, Collections.emptyList());
        AdManager.setEngine("native");
        events.clear();
    }

    /** Starts a session for the key with the recording delegate and waits until it started or failed. */
    public static <T extends Activity> T startSession(T activity, String appKey) {
        BellaDex.setDelegate(RECORDER);
        BellaDex.startSession(activity, appKey);
        idleUntil(() -> AdManager.sessionStarted || AdManager.initFailed, "session start");
        return activity;
    }

    public static List<com.belladex.adapters.BaseAdapter> adapters() {
        return AdManager.adapters;
    }

    public static List<List<com.belladex.adapters.BaseAdapter>> groups() {
        return AdManager.adaptersByPriority;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition, String awaited) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + awaited);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for the given time, letting timers and late answers arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end, "time to pass");
    }

    /** The messages that a stand-in network logged. */
    public static List<String> log(String network) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(network)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
