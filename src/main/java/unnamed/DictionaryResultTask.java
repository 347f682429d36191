/*
 * The end of a dictionary upload on the UI thread, one class; the kind picks the job. 7: the
 * progress dialog closes and the outcome (message first, colour second) is shown in its colour
 * with an OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class DictionaryResultTask implements Runnable {
    public final DictionaryRequest request;
    public final AlertDialog dialog;
    public final Pair result;
    public final byte kind;

    public DictionaryResultTask(DictionaryRequest request, AlertDialog dialog, Pair result, byte kind) {
        this.request = request;
        this.dialog = dialog;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 7) {
            throw new IllegalStateException("DictionaryResultTask kind " + kind);
        }
        Activity activity = (Activity) request.activity;
        try {
            dialog.dismiss();
        } catch (Throwable ignored) {
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String text = String.valueOf(result.first);
        SpannableString message = new SpannableString(text);
        message.setSpan(new ForegroundColorSpan(((Number) result.second).intValue()), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }
}
