/*
 * Shows a floating button in its own window through WindowManager. show builds the view once,
 * sizes and places it from preferences, wires drag, long-press, attach and auto-hide tasks that
 * share mutable holder objects, then adds it. setOverlayVisible, moveTo and restorePosition later
 * act on that view and its layout params, and they do nothing while the view is unshown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

public final class OverlayController {
    /**
     * Null until show has added the view; this is also the check that stops show from building a
     * second one.
     */
    public BubbleView overlayView;
    public WindowManager.LayoutParams layoutParams;
    public HideAction hideRunnable;
    public HideTask visibilityTracker;
    public boolean restorePending;
    public int savedX;
    public SwitchTask visibilityListener;
    public final Context context;
    public final short windowType;
    public final Action callback;
    public final WindowManager windowManager;
    public AnimatedDrawable background;
    public AutoHideTimer autoHideTimer;

    public OverlayController(Context context, int windowType, Action callback) {
        this.context = context;

        // Kept as a short, so a type above 32767 would wrap.
        this.windowType = (short) windowType;

        this.callback = callback;
        WindowManager windowManager = context.getSystemService(WindowManager.class);

        this.windowManager = windowManager;

        // Placeholder, so setOverlayVisible has a drawable before show installs the real icon.
        this.background = new AnimatedDrawableStub(false);
    }

    public static final void scheduleHide(BubbleView panel, SubmitTask task, OverlayController controller) {
        // Cancels an earlier posting of the same task first. With button_hide at 5 the task reruns
        // 5000 ms later, while 0 or below leaves it unscheduled.
        panel.removeCallbacks(task);
        List iconList = ButtonIconSettings.iconStyles;
        int hideSeconds = PrefsStore.readIntPref(0, controller.context, "button_hide");
        if (hideSeconds > 0) {
            panel.postDelayed(task, hideSeconds * 1000L);
        }
    }

    public final void setOverlayVisible(boolean visible) {
        View panel = this.overlayView;
        if (panel != null) {
            int visibility;
            boolean wasHidden;
            // Only a change from not VISIBLE (0) to visible counts; hiding uses INVISIBLE (4),
            // which keeps the view's size in the window.
            if (visible && panel.getVisibility() != 0) {
                wasHidden = true;
            } else {
                wasHidden = false;
            }
            if (visible) {
                visibility = 0;
            } else {
                visibility = 4;
            }
            panel.setVisibility(visibility);
            if (wasHidden) {
                AnimatedDrawable drawable = this.background;
                int defaultFlag = AnimatedDrawable.DEFAULT_FLAG;
                // Random start within the first hour of animation time, in milliseconds.
                double frameTime = Math.random() * 3600000.0;
                drawable.setFrameTime((long) frameTime);
                SwitchTask listener = this.visibilityListener;
                if (listener != null) {
                    listener.run();
                }
            } else {
                HideAction pendingHide;
                // Hiding removes a posted hideRunnable from the view's queue; making a visible
                // view visible again does nothing more.
                if (!visible && (pendingHide = this.hideRunnable) != null) {
                    panel.removeCallbacks(pendingHide);
                }
            }
        }
    }

    public final void show() {
        if (this.overlayView != null) {
            return;
        }
        Context context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        IntHolder currentSize = new IntHolder();
        // Pixel size is the stored size times density; for example, 48 at 2.0 gives 96, used for
        // both width and height.
        currentSize.value = (int) (ButtonIconSettings.getButtonSize(context) * density);
        SharedPreferences sharedPrefs = context.getSharedPreferences("", 0);
        // Flags 520 are FLAG_NOT_FOCUSABLE plus FLAG_LAYOUT_NO_LIMITS, and -3 is
        // PixelFormat.TRANSLUCENT, so the button takes no key focus.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(currentSize.value, currentSize.value,
                this.windowType, 520, -3);
        // 8388659 is Gravity.TOP | Gravity.START, so x and y count from the top-start corner.
        params.gravity = 8388659;
        // With no saved position, the button sits 8 dp in from the right edge at half screen
        // height; for example, 1080 - 96 - 16 = 968 at density 2.0.
        params.x = sharedPrefs.getInt("",
                context.getResources().getDisplayMetrics().widthPixels - currentSize.value - (int) (8.0f * density));
        params.y = sharedPrefs.getInt("", context.getResources().getDisplayMetrics().heightPixels / 2);
        ObjectHolder iconName = new ObjectHolder();
        String btnIconPref = ButtonIconSettings.getButtonIcon(context);
        iconName.value = btnIconPref;
        AnimatedDrawable icon = ButtonIconSettings.createIconDrawable(context, btnIconPref);
        int defaultFlag = AnimatedDrawable.DEFAULT_FLAG;
        icon.setFrameTime((long) (Math.random() * 3600000.0));
        icon.alpha = ButtonIconSettings.getButtonAlpha(context);
        icon.invalidateSelf();
        this.background = icon;
        LongHolder idleDeadline = new LongHolder();
        // Idle deadline 4000 ms ahead, shared by holder with the hide, layout and visibility tasks
        // so each sees later changes.
        idleDeadline.value = SystemClock.uptimeMillis() + 4000L;
        BubbleView panel = new BubbleView(this, context);
        panel.setLayerType(1, null);

        // The layout task and attach listener take the hide and submit tasks, so those are built
        // first.
        HideAction hideRunnable = new HideAction(this, idleDeadline, panel, (byte) 1);
        SubmitTask submitTask = new SubmitTask(this, panel, params, currentSize, (byte) 2);
        BubbleLayoutTask layoutRunnable = new BubbleLayoutTask(this, iconName, density, currentSize, params, panel,
                submitTask, idleDeadline, hideRunnable);
        BubbleAttachListener attachListener = new BubbleAttachListener(this, layoutRunnable, hideRunnable, panel,
                submitTask);
        // Added before addView so it is in place when the window attaches the view.
        panel.addOnAttachStateChangeListener(attachListener);
        this.visibilityTracker = new HideTask(idleDeadline, panel, hideRunnable, submitTask, this);

        this.hideRunnable = hideRunnable;
        panel.setContentDescription(UiLanguageHelper.pickByUiLanguage(context,
                "Перевести экран",
                "Translate the screen"));
        FloatHolder downRawX = new FloatHolder();
        FloatHolder downRawY = new FloatHolder();
        IntHolder startX = new IntHolder();
        IntHolder startY = new IntHolder();
        BoolHolder suppressNextClick = new BoolHolder();
        BoolHolder longPressTriggered = new BoolHolder();
        BoolHolder allowSnap = new BoolHolder();
        Handler handler = new Handler(Looper.getMainLooper());
        AsyncActionTask longPressTask = new AsyncActionTask(longPressTriggered, panel, this, (byte) 2);
        panel.setOnTouchListener(new DragTouchListener(this, panel, params, allowSnap, downRawX, downRawY, startX,
                startY, suppressNextClick, longPressTriggered, handler, longPressTask, 10.0f * density, sharedPrefs));
        this.visibilityListener = new SwitchTask(this, panel, (byte) 1);
        // overlayView and layoutParams are set only after addView returns, so if it throws the
        // controller stays unshown and show can run again.
        this.windowManager.addView(panel, params);
        this.overlayView = panel;
        this.layoutParams = params;
    }

    /** Moves the shown bubble to (x, y); a bubble that isn't shown keeps no position to move. */
    public final void moveTo(int x, int y) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params == null) {
            return;
        }
        params.x = x;
        params.y = y;
        if (this.overlayView != null) {
            try {
                this.windowManager.updateViewLayout(this.overlayView, params);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void restorePosition(View view, WindowManager.LayoutParams params) {
        // One-shot: clears the flag, restores x from savedX and full opacity, then pushes the
        // layout, ignoring failures; y stays as it is.
        if (!this.restorePending) {
            return;
        }
        this.restorePending = false;
        params.x = this.savedX;
        view.setAlpha(1.0f);
        try {
            this.windowManager.updateViewLayout(view, params);
        } catch (Throwable ignored) {
        }
    }
}
