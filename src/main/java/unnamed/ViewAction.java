/*
 * Runnable that applies one of three updates to an ActivityDialogHolder, chosen by the action
 * byte. Action 0 clears the overlay and redraws, action 1 marks a long press, and any other value
 * calls refresh.
 */
package unnamed;

public final class ViewAction implements Runnable {
    public final byte action;
    public final ActivityDialogHolder view;

    public ViewAction(ActivityDialogHolder view, byte action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        byte kind = this.action;
        ActivityDialogHolder view = this.view;
        switch (kind) {
            case 0:
                // The overlay is dropped before invalidate, so the redraw that follows no longer
                // draws it.
                view.overlayState = null;
                view.invalidate();
                return;
            case 1:
                // Long press: only while an item is still pressed and the press has not moved.
                if (view.touchTarget != null && !view.moved) {
                    // armed is set before the redraw, so the next draw already sees the
                    // long-press state.
                    view.armed = true;
                    view.performHapticFeedback(0);
                    view.invalidate();
                    return;
                }
                return;
            // Every byte other than 0 and 1 lands here, not just 2.
            default:
                view.refresh();
                return;
        }
    }
}
