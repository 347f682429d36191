/*
 * Activity callbacks that keep LifecycleHolder's started and resumed counters in step with the
 * app's activities and turn the last-activity transitions into process events. Pauses lower the
 * resumed count; at zero they post the holder's delayed pause runnable. Stops lower the started
 * count and send ON_STOP once none are started. The matching increments live in
 * PostLifecycleCallbacks, registered on each activity at pre-create, so they run after that
 * activity's own start and resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

public class ProcessLifecycleCallbacks extends BaseLifecycleCallbacks {
    final LifecycleHolder holder;

    public ProcessLifecycleCallbacks(LifecycleHolder lifecycleHolder) {
        super();
        holder = lifecycleHolder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Before API 29 the report fragment dispatches the events, so it gets the process listener.
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 no pre-create callback exists, so the report fragment attached to the
            // activity is given the holder's init listener instead.
            int marker = LifecycleReportFragment.INIT_MARKER;
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((LifecycleReportFragment) fragment).processListener = this.holder.initListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleHolder lifecycleHolder = this.holder;
        int i = lifecycleHolder.resumedCount - 1;
        lifecycleHolder.resumedCount = i;
        // Only the drop to zero posts the runnable: going from 2 resumed to 1 posts nothing. The
        // post is delayed by 700 ms.
        if (i == 0) {
            lifecycleHolder.handler.postDelayed(lifecycleHolder.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Android calls onActivityPreCreated from API 29 on. The per-activity registration lets
        // the post-started and post-resumed callbacks fire for this activity.
        activity.registerActivityLifecycleCallbacks(new PostLifecycleCallbacks(this));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleHolder lifecycleHolder = this.holder;
        int i = lifecycleHolder.startedCount - 1;
        lifecycleHolder.startedCount = i;
        // ON_STOP is sent only after a pause event was sent. Setting stopSent lets the next 0 to 1
        // start send ON_START.
        if (i == 0 && lifecycleHolder.pauseSent) {
            lifecycleHolder.registry.handleEvent(LifecycleEvent.ON_STOP);
            lifecycleHolder.stopSent = true;
        }
    }
}
