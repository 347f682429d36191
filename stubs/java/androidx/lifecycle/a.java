/*
 * Stand-in (stubs/) for the lifecycle registry that the code names by its shortened name
 * androidx.lifecycle.a: the registry of the process lifecycle (LifecycleHolder.registry), which the
 * activity callbacks and the delayed pause hand the process's start, pause and stop events. The
 * real lifecycle library holds no class under that name, nor these methods on the app's own
 * LifecycleEvent, so this one keeps the process's state itself: the last event it was handed.
 */
package androidx.lifecycle;

import unnamed.LifecycleEvent;

public class a {
    /** The last event handed in, null before the first. */
    public volatile LifecycleEvent state;

    /** Hands in an event from the delayed pause (ON_PAUSE, then ON_STOP). */
    public void d(LifecycleEvent event) {
        handleEvent(event);
    }

    /** Moves the process's state to the one the event leads to. */
    public void handleEvent(LifecycleEvent event) {
        if (event == null) {
            throw new NullPointerException("event");
        }
        state = event;
    }
}
