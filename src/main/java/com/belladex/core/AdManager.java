package com.belladex.core;

import android.app.Activity;

import com.belladex.network.AdSourceRequest;
import com.belladex.network.ConfigTask;
import com.belladex.sdk.BellaDexDelegate;

import java.util.List;

/**
 * Main manager for the BellaDex SDK.
 *
 * Dispatches lifecycle and ad calls to the network adapters built
 * from the downloaded configuration parameters.
 */
public final class AdManager {
    /**
     * Starts with a NoOpDelegate, so adapter callbacks always have a delegate to reach, even
     * before setDelegate is called.
     */
    static com.belladex.adapters.AdManager delegateDispatcher =
            new com.belladex.adapters.AdManager(new NoOpDelegate());

    /**
     * Volatile so that callers on any thread see the write made when the session-start chain
     * finishes.
     */
    static volatile boolean sessionStarted;
    static String sessionId;
    static String appKey;
    /**
     * Holds the ids of calls made before the session started. They are replayed in order once it
     * starts.
     */
    static PendingActionQueue pendingQueue = new PendingActionQueue();
    /**
     * Compared with the server's next source in FetchNextSourceCallback to decide whether to
     * reload the config.
     */
    static int currentSource;
    private static boolean testMode;
    private static List testDevices;
    private static String engine = "native";
    static List adapters;
    static List adaptersByPriority;
    /**
     * Set when no config could be loaded. After that, lifecycle and show calls are dropped instead
     * of queued.
     */
    static boolean initFailed;
    private static Activity activity;

    /**
     * Starts an BellaDex session in the given application key.
     *
     * This does not block, performing tasks asynchronously.
     *
     * @param activity The first activity that started the session
     * @param appKey The app key to use
     */
    public static void start(Activity activity, String appKey) {
        // Only sessionStarted guards this, and it turns true only after the adapters are built.
        // Calls made while the config is still loading each start a new request.
        if (!sessionStarted) {
            com.belladex.adapters.AdManager.logDebug("Starting BellaDex session. Android SDK 0.5 engine "
                    + engine);
            AdManager.appKey = appKey;
            AdManager.activity = activity;
            ConfigLoadCallback callback = new ConfigLoadCallback(activity, appKey);
            ConfigTask task = new ConfigTask(appKey, callback);
            // Starts the chain: config, then advertising id (ConfigLoadCallback), then adapter
            // setup (SessionStartCallback).
            task.execute();
        }
    }

    /**
     * Sets the delegate for ad callbacks
     * @param delegate The handler to process callbacks
     */
    public static void setDelegate(BellaDexDelegate delegate) {
        delegateDispatcher.setDelegate(delegate);
    }

    // Runs the action now if the session has started, otherwise queues it unless initialization failed
    private static void runOrQueue(AdAction action, int actionId, Activity activity) {
        // Recorded even when the action is queued or dropped. Replayed actions use this latest
        // activity.
        AdManager.activity = activity;

        if (sessionStarted) {
            action.run();
        } else if (!initFailed) {
            // Only the id is stored. The action object and its activity are discarded, and
            // PendingActionQueue rebuilds the call from the id, so ids here must match its switch.
            pendingQueue.enqueue(actionId);
        }
    }

    /**
     * Reports an onCreate for the given activity.
     */
    public static void onCreate(Activity activity) {
        // Ids: 1 create, 2 start, 3 resume, 4 pause, 5 stop, 6 showInterstitial, 7 destroy.
        runOrQueue(new OnCreateAction(activity), 1, activity);
    }

    /**
     * Reports an onStart for the given activity.
     */
    public static void onStart(Activity activity) {
        runOrQueue(new OnStartAction(activity), 2, activity);
    }

    /**
     * Reports an onResume for the given activity.
     */
    public static void onResume(Activity activity) {
        runOrQueue(new OnResumeAction(activity), 3, activity);
    }

    /**
     * Reports an onPause for the given activity.
     */
    public static void onPause(Activity activity) {
        runOrQueue(new OnPauseAction(activity), 4, activity);
    }

    /**
     * Reports an onStop for the given activity.
     */
    public static void onStop(Activity activity) {
        runOrQueue(new OnStopAction(activity), 5, activity);
    }

    /**
     * Reports an onDestroy for the given activity.
     */
    public static void onDestroy(Activity activity) {
        runOrQueue(new OnDestroyAction(activity), 7, activity);
    }

    /**
     * Asks every adapter through its onBackPressed().
     *
     * @return True if any adapter returned true. False otherwise,
     * or if the session has not started.
     */
    public static boolean closeAd() {
        // Required guard: adapters is null until the session starts.
        if (!sessionStarted) return false;

        boolean closed = false;
        // Every adapter is called, even after one has returned true.
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) adapters) {
            if (adapter.onBackPressed()) {
                closed = true;
            }
        }
        return closed;
    }

    /**
     * Shows a new interstitial through the adapters, ordered by priority.
     *
     * The call is queued until the session has started.
     */
    public static void showInterstitial(Activity activity) {
        runOrQueue(new ShowInterstitialAction(), 6, activity);
    }

    /**
     * Fetches next mediation source.
     */
    public static void fetchNextSource(Activity activity) {
        FetchNextSourceCallback callback = new FetchNextSourceCallback(activity);
        // Uses the stored app key, so this only works after start() has run.
        new AdSourceRequest(appKey, callback).send();
    }

    /**
     * Starts caching on every adapter that is neither loading nor ready.
     */
    public static void loadAdapters() {
        // Assumes adapters is set. Before the session starts, the for-each throws
        // NullPointerException.
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) adapters) {
            if (!adapter.isAdLoading() && !adapter.isReadyOnUiThread()) {
                adapter.cacheOnUiThread();
            }
        }
    }

    public static Activity getActivity() {
        return activity;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static int getCurrentSource() {
        return currentSource;
    }

    /**
     * Enables/Disables test mode and stores the given test device ids.
     */
    public static void setTestMode(boolean enabled, List devices) {
        testMode = enabled;
        testDevices = devices;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static List getTestDevices() {
        return testDevices;
    }

    /**
     * Returns the current engine name
     * @return The engine name ("native" or "unity")
     */
    public static String getEngine() {
        return engine;
    }

    /**
     * Sets engine being used.
     *
     * The parameter received must be "native" or "unity". If you don't
     * set the engine, it will be set to native by default.
     *
     * @param engine The engine value
     */
    public static void setEngine(String engine) {
        // A null engine throws NullPointerException. Set this before start(), because
        // NetworkConfig reads the engine when it builds adapters.
        if (engine.equals("native") || engine.equals("unity")) {
            AdManager.engine = engine;
        } else {
            throw new RuntimeException("Invalid engine: " + engine
                    + ", set native or unity");
        }
    }

    /**
     * Checks whether any adapter is ready on the UI thread. If none is,
     * caching is started again.
     *
     * @return Whether any adapter is ready
     */
    public static boolean isAdReadyToShow() {
        if (!sessionStarted) return false;

        boolean isReady = false;
        // Scans all adapters rather than stopping at the first ready one.
        for (com.belladex.adapters.BaseAdapter adapter : (List<com.belladex.adapters.BaseAdapter>) adapters) {
            if (adapter.isReadyOnUiThread()) {
                isReady = true;
            }
        }
        // If none is ready, caching restarts only on adapters that are idle.
        if (!isReady) {
            loadAdapters();
        }
        return isReady;
    }
}
