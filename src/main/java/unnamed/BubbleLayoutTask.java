/*
 * Applies the bubble's look settings again (the ButtonsActivity broadcast BUTTON_LOOK): a changed
 * icon style gets a new drawable, a changed size resizes the window, the transparency is reread,
 * and the icon animates for a few seconds before the tuck timer starts again.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.WindowManager;

public final class BubbleLayoutTask implements Runnable {
    public final OverlayController owner;
    public final ObjectHolder iconName;
    public final float density;
    public final IntHolder currentSize;
    public final WindowManager.LayoutParams params;
    public final BubbleView panel;
    public final SubmitTask tuckTask;
    public final LongHolder idleDeadline;
    public final HideAction animation;

    public BubbleLayoutTask(OverlayController owner, ObjectHolder iconName, float density, IntHolder currentSize,
                            WindowManager.LayoutParams params, BubbleView panel, SubmitTask tuckTask,
                            LongHolder idleDeadline, HideAction animation) {
        this.owner = owner;
        this.iconName = iconName;
        this.density = density;
        this.currentSize = currentSize;
        this.params = params;
        this.panel = panel;
        this.tuckTask = tuckTask;
        this.idleDeadline = idleDeadline;
        this.animation = animation;
    }

    @Override
    public final void run() {
        OverlayController controller = this.owner;
        Context context = controller.context;
        String icon = ButtonIconSettings.getButtonIcon(context);
        // The drawable is rebuilt only when the icon name changes; a held value that is null or
        // different also counts as changed.
        if (!icon.equals(iconName.value)) {
            iconName.value = icon;
            controller.background = ButtonIconSettings.createIconDrawable(context, icon);
        }
        // Set on every run, so a freshly built drawable and a kept one both take the current
        // transparency.
        controller.background.alpha = ButtonIconSettings.getButtonAlpha(context);
        // The setting is multiplied by the density and the cast truncates: a setting of 48 at
        // density 2.625 gives 126.
        int size = (int) (ButtonIconSettings.getButtonSize(context) * density);
        // The window is relaid only when the pixel size actually changed.
        if (size != currentSize.value) {
            currentSize.value = size;
            params.width = size;
            params.height = size;
            try {
                // updateViewLayout throws when the view is not attached to the window manager;
                // that is ignored so the animation and timer below still restart.
                controller.windowManager.updateViewLayout(panel, params);
            } catch (Throwable ignored) {
            }
        }
        // The deadline is measured on the uptime clock, 4000 ms from now: an uptime of 10000 gives
        // 14000.
        idleDeadline.value = SystemClock.uptimeMillis() + 4000L;
        // Removing before posting leaves at most one queued run of the animation.
        panel.removeCallbacks(animation);
        panel.post(animation);
        // The tuck timer restarts only after the look has been applied.
        OverlayController.scheduleHide(panel, tuckTask, controller);
    }
}
