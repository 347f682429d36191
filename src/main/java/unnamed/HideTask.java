/*
 * On invoke, pushes a shared deadline 4 seconds ahead, restarts the pending hide action on the
 * bubble view, and asks OverlayController to schedule the hide together with the dismiss task.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class HideTask implements Action {
    public final LongHolder counter;
    public final BubbleView view;
    public final HideAction runnable;
    public final SubmitTask dismiss;
    public final OverlayController controller;

    public HideTask(LongHolder counter, BubbleView view, HideAction runnable, SubmitTask dismiss, OverlayController controller) {
        this.counter = counter;
        this.view = view;
        this.runnable = runnable;
        this.dismiss = dismiss;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        BubbleView target;
        LongHolder counter;

        counter = this.counter;
        long now = SystemClock.uptimeMillis();
        // Example: at uptime 10000 ms the deadline becomes 14000 ms.
        counter.value = now + 4000L;

        target = this.view;
        HideAction hide = this.runnable;
        // Removing before posting leaves at most one copy of hide queued from here; on a view that
        // is not visible, the pending copy is only cancelled.
        target.removeCallbacks(hide);
        if (target.getVisibility() == View.VISIBLE) {
            target.post(hide);
        }
        OverlayController.scheduleHide(target, this.dismiss, this.controller);

        return VoidResult.INSTANCE;
    }
}
