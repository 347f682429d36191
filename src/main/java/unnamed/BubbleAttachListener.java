/*
 * Follows the bubble window being attached and detached. While attached it listens for the
 * BUTTON_LOOK broadcast (the look settings changed), starts the icon animation and the tuck
 * timer; on detach the receiver goes and the pending runnables are removed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

public final class BubbleAttachListener implements View.OnAttachStateChangeListener {
    public final OverlayController owner;
    public final BubbleLayoutTask layoutTask;
    public final HideAction animation;
    public final BubbleView panel;
    public final SubmitTask tuckTask;
    /**
     * Set on attach and cleared on detach; null means no receiver is registered.
     */
    public BroadcastReceiver lookReceiver;

    public BubbleAttachListener(OverlayController owner, BubbleLayoutTask layoutTask, HideAction animation,
                                BubbleView panel, SubmitTask tuckTask) {
        this.owner = owner;
        this.layoutTask = layoutTask;
        this.animation = animation;
        this.panel = panel;
        this.tuckTask = tuckTask;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Posting onto the panel, rather than running the task directly, lets detach
                // cancel a pending run through removeCallbacks(layoutTask).
                panel.post(layoutTask);
            }
        };
        // The filter matches only the look-settings action, and the last argument passes a
        // permission string along with the registration.
        ReceiverRegistrar.register(owner.context, receiver, new IntentFilter("com.hanzap.app.BUTTON_LOOK"), false,
                "com.hanzap.app.INTERNAL");
        // Kept so detach can unregister exactly this receiver.
        lookReceiver = receiver;
        panel.post(animation);
        OverlayController.scheduleHide(panel, tuckTask, owner);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Taken and cleared first, so a second detach finds null and does not unregister again.
        BroadcastReceiver receiver = lookReceiver;
        lookReceiver = null;
        if (receiver != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered; that is swallowed
                // so the callbacks below are still removed.
                owner.context.unregisterReceiver(receiver);
            } catch (Throwable ignored) {
            }
        }
        // Nothing queued may run against a view that has left its window.
        panel.removeCallbacks(animation);
        panel.removeCallbacks(tuckTask);
        panel.removeCallbacks(layoutTask);
    }
}
