/*
 * Records lifecycle and show calls made before the session starts as integer ids, and replays them
 * in order once SessionStartCallback sets sessionStarted. Replay goes back through the public
 * AdManager methods, so each call now runs immediately.
 */
package com.belladex.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class PendingActionQueue {
    private List pendingMethods;

    public PendingActionQueue() {
        pendingMethods = new ArrayList();
    }

    public final void enqueue(int action) {
        pendingMethods.add(action);
    }

    public final void executePending() {
        while (!pendingMethods.isEmpty()) {
            // Every replayed call uses the activity AdManager stored last, not the one given when
            // the call was queued.
            int action = (Integer) pendingMethods.remove(0);
            Activity activity = AdManager.getActivity();

            // The ids match AdManager's runOrQueue calls: 1 create, 2 start, 3 resume, 4 pause, 5
            // stop, 6 show interstitial, 7 destroy. Any other id is dropped.
            switch (action) {
                case 1:
                    AdManager.onCreate(activity);
                    break;
                case 2:
                    AdManager.onStart(activity);
                    break;
                case 3:
                    AdManager.onResume(activity);
                    break;
                case 4:
                    AdManager.onPause(activity);
                    break;
                case 5:
                    AdManager.onStop(activity);
                    break;
                case 6:
                    AdManager.showInterstitial(activity);
                    break;
                case 7:
                    AdManager.onDestroy(activity);
                    break;
            }
        }
    }
}
