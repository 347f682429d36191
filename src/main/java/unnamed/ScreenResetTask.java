/*
 * Clears a passing note from the overlay some seconds after it was shown, if the same screen is
 * still the controller's: kind 1 its message, kind 2 its bubble hint.
 */
package unnamed;

public final class ScreenResetTask implements Runnable {
    public final OcrSessionController controller;
    public final ActivityDialogHolder screen;
    public final int kind;

    public ScreenResetTask(OcrSessionController controller, ActivityDialogHolder screen, byte kind) {
        this.controller = controller;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.controller.currentScreen != this.screen) {
            return;
        }
        switch (this.kind) {
            case 1:
                this.screen.setMessage(null);
                return;
            case 2:
                this.screen.setBubbleHint(null);
                return;
            default:
                throw new IllegalStateException("ScreenResetTask kind " + this.kind);
        }
    }
}
