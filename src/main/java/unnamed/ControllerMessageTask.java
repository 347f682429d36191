/*
 * Sends a message of the reading session to a service once its connection is up (posted to a
 * TranslationServiceConnection). Kind 1 sends it through the session's reading slot.
 */
package unnamed;

import android.os.Message;

public final class ControllerMessageTask implements Action {
    public final OcrSessionController controller;
    public final Message message;
    public final byte kind;

    public ControllerMessageTask(OcrSessionController controller, Message message, byte kind) {
        this.controller = controller;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
            default:
                this.controller.ocrSlot.sendMessage(this.message);
                return Unit.INSTANCE;
        }
    }
}
