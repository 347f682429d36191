/*
 * The lifecycle of the whole app process, kept from its activities' callbacks: how many are
 * started and resumed, whether pause and stop were sent, and the registry the events go to. A
 * pause is sent 700 ms after the last activity pauses (delayedPauseRunnable, SwitchTask2 10), so a
 * rotation does not count as leaving.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LifecycleHolder {
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final androidx.lifecycle.a registry = new androidx.lifecycle.a();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedPauseRunnable = new SwitchTask2(this, (byte) 10);
    // The process listener handed to the report fragment below API 29: the holder itself.
    public final LifecycleHolder initListener = this;

    // An activity resumed: the first one after a pause sends ON_RESUME, or cancels the pending
    // pause when it comes back within the delay.
    public void activityResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (pauseSent) {
                registry.handleEvent(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }
}
