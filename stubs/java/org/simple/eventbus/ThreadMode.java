/* Stand-in for AndroidEventBus (org.simple.eventbus), written for this project: on which thread a subscriber is called. */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: at once when posted from it, else posted to the main looper. */
    MAIN
}
