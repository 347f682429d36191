/*
 * Lets the user drag a floating BubbleView around the screen, tells a tap from a drag or a long
 * press, and remembers where the view was dropped. All gesture state lives in holder objects
 * handed to the constructor, so any other code holding the same holders sees and can change the
 * same values. A down event records the start touch and window position and schedules
 * longPressTask. Moves past touchSlop cancel that task and move the window. On up, a drag saves
 * the new position, and a plain tap calls owner.callback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class DragTouchListener implements View.OnTouchListener {
    public final AsyncActionTask longPressTask;
    public final Handler handler;
    public final BoolHolder longPressFired;
    public final BoolHolder moved;
    public final IntHolder origY;
    public final IntHolder origX;
    public final FloatHolder downRawY;
    public final FloatHolder downRawX;
    public final BoolHolder dragActive;
    public final WindowManager.LayoutParams layoutParams;
    public final OverlayController owner;
    public final SharedPreferences prefs;
    public final float touchSlop;
    public final BubbleView view;

    public DragTouchListener(OverlayController owner, BubbleView view, WindowManager.LayoutParams layoutParams, BoolHolder dragActive, FloatHolder downRawX, FloatHolder downRawY, IntHolder origX, IntHolder origY, BoolHolder moved, BoolHolder longPressFired,
                             Handler handler, AsyncActionTask longPressTask, float touchSlop, SharedPreferences prefs) {
        this.owner = owner;
        this.view = view;
        this.layoutParams = layoutParams;
        this.dragActive = dragActive;
        this.downRawX = downRawX;
        this.downRawY = downRawY;
        this.origX = origX;
        this.origY = origY;
        this.moved = moved;
        this.longPressFired = longPressFired;
        this.handler = handler;
        this.longPressTask = longPressTask;
        this.touchSlop = touchSlop;
        this.prefs = prefs;
    }

    /**
     * Every branch returns true, so this view consumes the whole gesture; the action codes are
     * MotionEvent's: 0 down, 1 up, 2 move, 3 cancel.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        switch (action) {
            case 0:
                // The auto-hide countdown is stopped on down and on up, and nothing here restarts
                // it.
                AutoHideTimer downTimer = this.owner.autoHideTimer;
                if (downTimer != null) {
                    downTimer.cancel();
                }
                // While a restore is pending, the down only restores the position and sets
                // dragActive, so the up and the moves of this gesture do nothing else.
                if (this.owner.restorePending) {
                    this.owner.restorePosition(this.view, layoutParams);
                    this.dragActive.value = true;
                } else {
                    this.dragActive.value = false;
                    this.downRawX.value = event.getRawX();
                    this.downRawY.value = event.getRawY();
                    this.origX.value = layoutParams.x;
                    this.origY.value = layoutParams.y;
                    this.moved.value = false;
                    this.longPressFired.value = false;
                    // Unless a move past touchSlop or an up removes it first, longPressTask runs
                    // after 600 ms.
                    this.handler.postDelayed(this.longPressTask, 600);
                }
                return true;
            case 1:
                AutoHideTimer upTimer = this.owner.autoHideTimer;
                if (upTimer != null) {
                    upTimer.cancel();
                }
                if (!this.dragActive.value) {
                    this.handler.removeCallbacks(this.longPressTask);
                    if (this.moved.value) {
                        // Only a drag persists the final window x and y.
                        this.prefs.edit().putInt("", layoutParams.x).putInt("", layoutParams.y).apply();
                    } else if (!this.longPressFired.value) {
                        this.owner.callback.invoke();
                    }
                }
                return true;
            case 2:
                if (!this.dragActive.value) {
                    // After the long press has fired, moved keeps the false set on down, so the
                    // window is not dragged.
                    if (!this.longPressFired.value) {
                        // Movement beyond the slop turns the gesture into a drag.
                        if (Math.abs(event.getRawX() - this.downRawX.value) > this.touchSlop || Math.abs(event.getRawY() - this.downRawY.value) > this.touchSlop) {
                            this.moved.value = true;
                            this.handler.removeCallbacks(this.longPressTask);
                        }
                    }
                    if (this.moved.value) {
                        // The window follows the finger from its original spot: with origX 100,
                        // down at raw x 50 and now at 80, x = 100 + 30 = 130; the float difference
                        // is truncated toward zero.
                        layoutParams.x = this.origX.value + ((int) (event.getRawX() - this.downRawX.value));
                        layoutParams.y = this.origY.value + ((int) (event.getRawY() - this.downRawY.value));
                        WindowManager wm = this.owner.windowManager;
                        wm.updateViewLayout(this.view, layoutParams);
                        return true;
                    }
                }
                return true;
            case 3:
                // Cancel only drops the pending long press; a window already moved stays there,
                // and its position is not saved.
                this.handler.removeCallbacks(this.longPressTask);
                return true;
            default:
                return true;
        }
    }
}
