/*
 * Watches the session's replies during one timed speed-test stage. The first reply that the
 * finish test accepts ends the stage: the time limit task is cancelled, the session stops
 * reporting here, and the stage callback gets the time taken (ms since started) and the reply. The
 * shared flag makes sure that either this or the time limit ends the stage, never both.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import local.pddassistant.SpeedTestActivity;

public final class TimedRunCallback implements HintSource {
    public final BoolHolder fired;
    public final BinaryOperation finish;
    public final SpeedTestActivity activity;
    public final Runnable timeoutTask;
    public final OcrSessionController spot;
    public final BinaryOperation onDone;
    public final long started;

    public TimedRunCallback(BoolHolder fired, BinaryOperation finish, SpeedTestActivity activity,
            Runnable timeoutTask, OcrSessionController spot, BinaryOperation onDone, long started) {
        this.fired = fired;
        this.finish = finish;
        this.activity = activity;
        this.timeoutTask = timeoutTask;
        this.spot = spot;
        this.onDone = onDone;
        this.started = started;
    }

    public final void onMessage(int what, Bundle data) {
        if (fired.value || !Boolean.TRUE.equals(finish.apply(Integer.valueOf(what), data))) {
            return;
        }
        fired.value = true;
        activity.mainHandler.removeCallbacks(timeoutTask);
        spot.hintSource = null;
        onDone.apply(Long.valueOf(SystemClock.elapsedRealtime() - started), data);
    }
}
