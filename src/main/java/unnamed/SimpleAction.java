/*
 * Callbacks of an OcrSessionController, one class; the kind picks the job.
 * 0: builds the session's text formatter (its lazy throttle value).
 * 1: the overlay's round button: moves the overlay on to its next mode (cycleMode).
 * 2: a tap beside the plates while cutting: leaves the cutting mode.
 */
package unnamed;

public final class SimpleAction implements Action {
    public final OcrSessionController owner;
    public final byte kind;

    public SimpleAction(OcrSessionController owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        OcrSessionController controller = this.owner;
        switch (kind) {
            case 0:
                return new PromoTextFormatter(controller.context);
            case 1:
                controller.cycleMode(true);
                return Unit.INSTANCE;
            case 2: {
                ActivityDialogHolder screen = controller.currentScreen;
                if (screen != null && screen.getMode() == ScanMode.CUTTING) {
                    controller.cycleMode(false);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SimpleAction kind " + kind);
        }
    }
}
