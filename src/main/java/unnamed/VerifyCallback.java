/*
 * Callbacks of the dictionary upload and of the overlay, one class; the kind picks the job.
 * 1 (onProgress): the dictionary upload reports the part it sends; the status line of the
 *   request's screen shows "part n of total" on the UI thread.
 * 2 (apply): a cut-off label was tapped; the overlay shows the plate's whole translation for
 *   the tapped language as a toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

public final class VerifyCallback implements BinaryOperation {
    public final Object target;
    public final Object view;
    public final byte kind;

    public VerifyCallback(Object target, Object view, byte kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    public final void onProgress(int part, int total) {
        if (kind != 1) {
            throw new IllegalStateException("VerifyCallback kind " + kind);
        }
        DictionaryRequest request = (DictionaryRequest) target;
        TextView status = (TextView) view;
        Activity activity = (Activity) request.activity;
        String text = String.format(LinkHelper.pickByUiLanguage(activity, "Отправка: часть %d из %d…", "Sending: part %d of %d…"), part, total);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                status.setText(text);
            }
        });
    }

    @Override
    public final Object apply(Object plate, Object key) {
        if (kind != 2) {
            throw new IllegalStateException("VerifyCallback kind " + kind);
        }
        ActivityDialogHolder overlay = (ActivityDialogHolder) target;
        Entry entry = (Entry) plate;
        Object text = entry.translations.get(key);
        if (text != null) {
            overlay.showToast(text.toString(), 8000L);
        }
        return Unit.INSTANCE;
    }
}
