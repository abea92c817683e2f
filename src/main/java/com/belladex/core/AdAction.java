package com.belladex.core;

/**
 * A call that AdManager runs at once when the session has started, and otherwise queues by its id.
 */
interface AdAction {
    void run();
}
