/*
 * Refreshes the home screen a moment after it asked a service to change state. Kind 2: after the
 * "turn the service off" broadcast, the accessibility card (and everything below it). Kind 5: after
 * the stop-sharing request, the sharing card and the cards refreshCastState keeps.
 */
package unnamed;

import local.pddassistant.MainActivity;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 5) {
            activity.refreshCastState();
        } else {
            activity.refreshServiceState();
        }
    }
}
