/*
 * Adapts two-argument callbacks into calls on an OcrSessionController, with the behavior chosen by
 * the action byte fixed at construction. Actions 0 and 1 request a plate for an entry and a
 * string, using the base or the enhanced model. Any other action starts a read of the controller's
 * current hardware buffer with a retry count. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.hardware.HardwareBuffer;

public final class GraphActionTask implements BinaryOperation {
    public final byte action;
    public final OcrSessionController owner;

    public GraphActionTask(OcrSessionController ocrSessionController, byte action) {
        this.action = action;
        this.owner = ocrSessionController;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Entry entry = (Entry) obj;
                String str = (String) obj2;
                // Calling getClass() on null throws NullPointerException, so these calls act as
                // non-null checks before the request.
                entry.getClass();
                str.getClass();
                // Both plate branches pass false unchanged; they differ only in ModelKind.
                this.owner.requestPlate(entry, str, ModelKind.BASE, false);
                return Unit.INSTANCE;
            case 1:
                Entry entry2 = (Entry) obj;
                String str2 = (String) obj2;
                entry2.getClass();
                str2.getClass();
                this.owner.requestPlate(entry2, str2, ModelKind.ENHANCED, false);
                return Unit.INSTANCE;
            default:
                Entry entry3 = (Entry) obj;
                // In this branch the second argument must be an Integer, or the cast fails.
                int intValue = ((Integer) obj2).intValue();
                entry3.getClass();
                OcrSessionController ocrSessionController = this.owner;
                ActivityDialogHolder activityDialogHolder = ocrSessionController.currentScreen;
                // Nothing happens unless both a screen and a buffer are present.
                if (activityDialogHolder != null) {
                    HardwareBuffer buffer = ocrSessionController.hardwareBuffer;
                    if (buffer != null) {
                        // The entry and the retry count are stored on the controller before the
                        // launch, so they are already set when the ReadTask starts.
                        ocrSessionController.lastPlate = entry3;
                        ocrSessionController.retryCount = intValue;
                        activityDialogHolder.setBubbleHint((String) null);
                        activityDialogHolder.setMode(ScanMode.READING);
                        int sessionId = ocrSessionController.sessionId;
                        // The session id is read at launch time and handed to the ReadTask
                        // together with the buffer, retry count and entry.
                        ocrSessionController.ocrSlot.launch(new ReadTask(sessionId, ocrSessionController, buffer, intValue, entry3));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
