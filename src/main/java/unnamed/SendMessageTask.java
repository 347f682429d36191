/*
 * Sends a prepared request to the recognition service once its slot is connected, one class for
 * the callers' kinds (0: a text to translate, message 10; 2: a text for the second language).
 */
package unnamed;

import android.os.Message;

public final class SendMessageTask implements Action {
    public final OcrSessionController controller;
    public final Message message;
    public final byte kind;

    public SendMessageTask(OcrSessionController controller, Message message, byte kind) {
        this.controller = controller;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
            case 2:
                controller.ocrSlot.sendMessage(message);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SendMessageTask kind " + kind);
        }
    }
}
