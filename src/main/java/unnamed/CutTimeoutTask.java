/*
 * Posted when the overlay enters its cutting mode: 5 s later, if the same overlay still waits
 * for a tap, the "Tap the text" hint is taken away.
 */
package unnamed;

public final class CutTimeoutTask implements Runnable {
    public final OcrSessionController owner;
    public final ActivityDialogHolder screen;
    public final byte kind;

    public CutTimeoutTask(OcrSessionController owner, ActivityDialogHolder screen, byte kind) {
        this.owner = owner;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (owner.currentScreen == screen && screen.getMode() == ScanMode.CUTTING) {
                    screen.setBubbleHint((String) null);
                }
                return;
            default:
                throw new IllegalStateException("CutTimeoutTask kind " + kind);
        }
    }
}
