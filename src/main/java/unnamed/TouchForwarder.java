/*
 * Turns a long press on a view into the start of forwarding its touches (to a popup): on a press
 * it schedules, after the tap timeout, a request that the parent not intercept, and halfway to the
 * long-press timeout a check that starts forwarding when onForwardingStarted agrees (both are
 * TouchCancelTask runs). Forwarding lasts until the finger is lifted or the gesture cancelled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TouchForwarder implements View.OnTouchListener {
    public final View sourceView;
    public boolean forwarding;
    private final int tapTimeout;
    private final int longPressTimeout;
    private Runnable disallowIntercept;
    private Runnable triggerLongPress;

    public TouchForwarder(View sourceView) {
        this.sourceView = sourceView;
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    // Whether forwarding may start now (for example, the popup could be shown).
    public abstract boolean onForwardingStarted();

    public void clearCallbacks() {
        if (this.triggerLongPress != null) {
            this.sourceView.removeCallbacks(this.triggerLongPress);
        }
        if (this.disallowIntercept != null) {
            this.sourceView.removeCallbacks(this.disallowIntercept);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (this.forwarding) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.forwarding = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (this.disallowIntercept == null) {
                    this.disallowIntercept = new TouchCancelTask(this, (byte) 0);
                }
                this.sourceView.postDelayed(this.disallowIntercept, this.tapTimeout);
                if (this.triggerLongPress == null) {
                    this.triggerLongPress = new TouchCancelTask(this, (byte) 1);
                }
                this.sourceView.postDelayed(this.triggerLongPress, this.longPressTimeout);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearCallbacks();
                break;
            default:
                break;
        }
        return this.forwarding;
    }
}
