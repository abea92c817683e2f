package com.belladex.core;

/**
 * A call that AdManager runs at once once the session has started.
 */
interface AdAction {
    void run();
}
