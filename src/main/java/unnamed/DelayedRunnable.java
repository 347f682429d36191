/*
 * Delayed steps of the OverlayView, one class; the kind picks the job. 0: the toast's time is up
 * and it disappears. 1: a finger held on a draggable button arms it for dragging.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

public final class DelayedRunnable implements Runnable {
    public final OverlayView view;
    public final byte kind;

    public DelayedRunnable(OverlayView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OverlayView overlay = this.view;
        switch (kind) {
            case 0:
                overlay.toastText = null;
                overlay.invalidate();
                return;
            case 1:
                if (overlay.touchTarget != null && !overlay.moved) {
                    overlay.armed = true;
                    overlay.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    overlay.invalidate();
                }
                return;
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
