/*
 * Holds an OcrSessionController and an ActivityDialogHolder as a ComplaintListener, adding no
 * behavior beyond storing them.
 */
package unnamed;

public final class OverlayTarget implements ComplaintListener {
    public final OcrSessionController settings;
    public final ActivityDialogHolder overlay;

    public OverlayTarget(OcrSessionController settings, ActivityDialogHolder overlay) {
        this.settings = settings;
        this.overlay = overlay;
    }
}
