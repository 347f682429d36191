/*
 * Runs one of two jobs chosen by the constructor and recorded in kind, casting the shared Object
 * fields back to the types that constructor stored. Kind 0 starts a speed test on
 * SpeedTestActivity, handing it hardware buffers and a new OcrSessionController, or closes those
 * buffers if the activity is going away. Kind 1 merges per-word dictionary lookups into the
 * entries shown by an OverlayView and then redraws it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import local.pddassistant.SpeedTestActivity;

public final class ModelUpdateTask implements Runnable {
    /**
     * 0 from the speed-test constructor, 1 from the dictionary one; run treats any value other
     * than 0 as the dictionary case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final List items;
    public final Object list;
    public final Object bitmap;

    public ModelUpdateTask(SpeedTestActivity activity, HardwareBuffer buffer1, HardwareBuffer buffer2, List buffers, Bitmap bitmap) {
        this.kind = 0;
        this.first = activity;
        this.second = buffer1;
        this.list = buffer2;
        this.items = buffers;
        this.bitmap = bitmap;
    }

    public ModelUpdateTask(OcrSessionController controller, OverlayView overlayView, List words,
                           ArrayList dictionaryKeys, ArrayList rows) {
        this.kind = 1;
        this.first = controller;
        this.second = overlayView;
        this.items = words;
        this.list = dictionaryKeys;
        this.bitmap = rows;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SpeedTestActivity activity = (SpeedTestActivity) this.first;
                HardwareBuffer buffer1 = (HardwareBuffer) this.second;
                HardwareBuffer buffer2 = (HardwareBuffer) this.list;
                List buffers = this.items;
                Bitmap bitmap = (Bitmap) this.bitmap;
                // A finishing or destroyed activity never takes the buffers, so both main buffers
                // and each non-null extra one are closed here; the buffers list itself must be
                // non-null.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (buffer1 != null) {
                        buffer1.close();
                    }
                    if (buffer2 != null) {
                        buffer2.close();
                    }
                    java.util.Iterator it = buffers.iterator();
                    while (it.hasNext()) {
                        HardwareBuffer firstExtra = (HardwareBuffer) it.next();
                        if (firstExtra != null) {
                            firstExtra.close();
                        }
                    }
                    return;
                }
                // Buffers are stored on the activity before recognition starts, and
                // recognizeWithDefaults reads activity.firstBuffer, so these assignments must come
                // before that call.
                activity.extraBuffers = buffers;
                long j = 60000L;
                final OcrSessionController session = new OcrSessionController(activity, new ConfigSupplier((byte) 11), new MergeFunction((byte) 2));
                // Speech output is turned off for the test session.
                session.autoSpeak = false;
                activity.session = session;
                activity.firstBuffer = buffer1;
                activity.secondBuffer = buffer2;
                // Starts the timed run with a limit of 60000 before recognition begins, with a
                // SpeedTestCallback bound to this session and bitmap.
                activity.startTimedRun(session, j, new MergeFunction((byte) 3), new SpeedTestCallback(activity, session, bitmap, (byte) 0));
                OcrSessionController.recognizeWithDefaults(session, bitmap, activity.firstBuffer, 0, 0, "fast", false, null, false, 224);
                return;
            }
            default: {
                OcrSessionController controller = (OcrSessionController) this.first;
                OverlayView overlayView = (OverlayView) this.second;
                ArrayList dictionaryKeys = (ArrayList) this.list;
                ArrayList rows = (ArrayList) this.bitmap;
                // results only apply to the screen that is still current
                if (controller.currentScreen != overlayView) {
                    return;
                }
                // Words and rows are matched by position, so rows needs at least as many maps as
                // items has entries; dictionaryKeys holds Pairs whose first element is the key
                // string.
                Iterator iterator = this.items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow before it is used as a row
                    // index.
                    if (index < 0) {
                        ArrayUtils.checkIndexOverflow();
                        throw null;
                    }
                    Entry entry = (Entry) item;
                    int keyCount = dictionaryKeys.size();
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        Object keyPair = dictionaryKeys.get(keyIndex);
                        keyIndex++;
                        String key = (String) ((Pair) keyPair).first;
                        String value = (String) ((Map) rows.get(index)).get(key);
                        ModelKind row = ModelKind.DICTIONARY;
                        // A found value replaces whatever the key held, is tagged DICTIONARY, and
                        // clears entry.cache so it is rebuilt.
                        if (value != null) {
                            entry.values.put(key, value);
                            entry.kinds.put(key, row);
                            entry.cache = null;
                            continue;
                        }
                        // With no value, the key is removed only if the dictionary put it there,
                        // so values from other sources survive. Removing the primary value also
                        // posts a message with the session id, the word index and the entry text
                        // to ocrSlot, replying to the controller's messenger.
                        if (entry.kinds.get(key) == row) {
                            entry.values.remove(key);
                            entry.kinds.remove(key);
                            if (ObjectUtils.equal(key, "primary")) {
                                Message syncMessage = Message.obtain(null, 10, controller.sessionId, index);
                                syncMessage.replyTo = controller.messenger;
                                Bundle bundle = new Bundle();
                                bundle.putString("text", entry.text);
                                syncMessage.setData(bundle);
                                controller.ocrSlot.post(new ControllerMessageTask(controller, syncMessage, (byte) 1));
                            }
                        }
                    }
                    index = nextIndex;
                }
                // Redrawn once, after every entry has been updated.
                overlayView.invalidate();
                overlayView.refresh();
                return;
            }
        }
    }
}
