/*
 * Sent through the ocr slot once it is connected: asks the recognition service to cut one plate
 * at the tapped x and read both parts again (message 8 with the screenshot buffer, the plate's
 * box and the cut position). A task from an ended session sends nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ReadTask implements Action {
    public final int sessionId;
    public final OcrSessionController controller;
    public final HardwareBuffer buffer;
    public final int cutX;
    public final Entry plate;

    public ReadTask(int sessionId, OcrSessionController controller, HardwareBuffer buffer, int cutX, Entry plate) {
        this.sessionId = sessionId;
        this.controller = controller;
        this.buffer = buffer;
        this.cutX = cutX;
        this.plate = plate;
    }

    @Override
    public final Object run() {
        OcrSessionController owner = this.controller;
        if (owner.sessionId != sessionId) {
            return Unit.INSTANCE;
        }
        Message message = Message.obtain((Handler) null, 8, sessionId, 0);
        message.replyTo = owner.messenger;
        Rect box = plate.bounds;
        Bundle data = new Bundle();
        data.putParcelable("buffer", buffer);
        data.putIntArray("boxes", new int[]{box.left, box.top, box.right, box.bottom});
        data.putInt("index", cutX);
        data.putBoolean("pro", owner.enabled);
        message.setData(data);
        owner.ocrSlot.sendMessage(message);
        return Unit.INSTANCE;
    }
}
