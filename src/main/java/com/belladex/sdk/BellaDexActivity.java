/*
 * Base activity that reports each lifecycle callback to AdManager and lets an open ad take the
 * back press before the activity does.
 */
package com.belladex.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.belladex.core.AdManager;

/**
 * Forwards each lifecycle callback to AdManager, so subclasses need not call the BellaDex hooks
 * themselves.
 */
public class BellaDexActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each hook calls super first, so AdManager is told only after the framework has handled
        // the callback.
        AdManager.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AdManager.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // When closing an ad uses up the back press, the default behaviour is skipped.
        boolean adClosed = AdManager.closeAd();
        if (!adClosed) {
            super.onBackPressed();
        }
    }
}
