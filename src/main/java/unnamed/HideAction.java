/*
 * Runnables of the floating bubble and of the translator registry, one class; the kind picks the
 * job. 1: the bubble icon's animation tick: it advances the icon's frame time and keeps running
 * on the animation loop until the idle deadline (4 s after the bubble was shown or touched).
 * 3: the cleanup of a translator that was closed or collected: it runs the registry's release
 * task.
 */
package unnamed;

import android.os.SystemClock;

public final class HideAction implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public HideAction(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                OverlayController controller = (OverlayController) owner;
                LongHolder deadline = (LongHolder) first;
                BubbleView panel = (BubbleView) second;
                long now = SystemClock.uptimeMillis();
                controller.background.setFrameTime(now);
                panel.invalidate();
                if (now < deadline.value && panel.getVisibility() == 0) {
                    panel.postOnAnimation(this);
                }
                return;
            }
            case 3:
                ((Runnable) second).run();
                return;
            default:
                throw new IllegalStateException("HideAction kind " + kind);
        }
    }
}
