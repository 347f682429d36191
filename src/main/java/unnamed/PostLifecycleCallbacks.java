/*
 * Per-activity callbacks that raise the shared LifecycleHolder's counters after an activity has
 * started or resumed. They are the counterpart of the decrements in ProcessLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;

public class PostLifecycleCallbacks extends BaseLifecycleCallbacks {
    final ProcessLifecycleCallbacks outer;

    public PostLifecycleCallbacks(ProcessLifecycleCallbacks processLifecycleCallbacks) {
        super();
        this.outer = processLifecycleCallbacks;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        // Resume handling, including the resumed count, is left entirely to the holder's
        // activityResumed.
        this.outer.holder.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        LifecycleHolder lifecycleHolder = this.outer.holder;
        int i = lifecycleHolder.startedCount + 1;
        lifecycleHolder.startedCount = i;
        // ON_START is sent only when the first activity starts after a stop was sent. Clearing
        // stopSent means a second activity starting, which moves the count from 1 to 2, sends
        // nothing.
        if (i == 1 && lifecycleHolder.stopSent) {
            lifecycleHolder.registry.handleEvent(LifecycleEvent.ON_START);
            lifecycleHolder.stopSent = false;
        }
    }
}
