/*
 * Puts the floating bubble into its tucked state after a delay without touches; a touch cancels
 * the pending tuck.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AutoHideTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;

    public AutoHideTimer(Runnable task) {
        this.task = task;
    }

    public final void start(long delayMs) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }

    public final void cancel() {
        handler.removeCallbacks(task);
    }
}
