/*
 * Background action that walks the part files returned by ApkPartZipper.collectApkParts and asks
 * ApkPartZipper for each part's cached CRC. Meanwhile a DownloadProgressListener reports progress
 * into the given TextView. It then posts a SettingsDialogTask carrying success or failure to the
 * activity's handler. Any throwable during the walk is captured as a ResultFailure and logged, not
 * thrown.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import local.pddassistant.ModelExchangeActivity;

public final class ModelCopyTask implements Action {
    public final ModelExchangeActivity activity;
    public final boolean overwrite;
    public final long totalSize;
    public final TextView progressView;
    public final AlertDialog dialog;

    public ModelCopyTask(ModelExchangeActivity modelExchangeActivity, boolean z, long j, TextView textView, AlertDialog alertDialog) {
        this.activity = modelExchangeActivity;
        this.overwrite = z;
        this.totalSize = j;
        this.progressView = textView;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        ModelExchangeActivity activity = this.activity;
        boolean overwrite = this.overwrite;
        long total = this.totalSize;
        TextView progressView = this.progressView;
        AlertDialog dialog = this.dialog;
        int n = ModelExchangeActivity.DEFAULT_CODE;
        Object result;
        Unit unit = Unit.INSTANCE;
        // copied holds the bytes of parts already processed, and state starts at -1. Both objects
        // are shared by every listener of this run.
        ClickCounter copied = new ClickCounter();
        IntHolder state = new IntHolder();
        state.value = -1;
        try {
            ArrayList list = ApkPartZipper.collectApkParts(activity, overwrite);
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {

                File part = (File) ((Pair) list.get(i)).second;

                ApkPartZipper.getCachedCrc(
                        activity,
                        part,
                        new DownloadProgressListener(copied, total, state, activity, progressView));
                // Added only after the part's CRC step, so the listener for a part sees the total
                // of earlier parts. With parts of 100 and 50 bytes, the second starts from 100.
                copied.value += part.length();
            }

            result = unit;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable e = ResultUnwrapper.exceptionOrNull(result);
        if (e != null) {
            Diagnostics.writeEntry('E', "", "\u043f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043c\u043e\u0434\u0435\u043b\u044f\u043c\u0438: CRC", e);
            Log.e("", "\u043f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043c\u043e\u0434\u0435\u043b\u044f\u043c\u0438: CRC", e);
        }
        boolean bool = !(result instanceof ResultFailure);
        // Posting moves the dialog step onto the handler's thread. The flag is true only when
        // nothing was caught.
        activity.handler.post(new SettingsDialogTask(activity, dialog, bool, overwrite));
        return unit;
    }
}
