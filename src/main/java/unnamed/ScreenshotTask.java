/*
 * Runnable with two modes chosen by constructor. Mode 0 fills a diagnostic activity's log view and
 * enables its share and clear buttons only for a non-empty log. Mode 1 saves a bitmap as a JPEG in
 * the cache directory only if its timestamp still equals CaptureManager.latestTimestamp; it writes
 * a temporary file and renames it into place under the manager's lock, so a stale capture is not
 * renamed over a newer one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import local.pddassistant.DiagActivity;

public final class ScreenshotTask implements Runnable {
    /* 0: show the diagnostic log, 1: save the last screenshot */
    public final byte kind;

    public final Context context;

    public final long timestamp;

    /**
     * Holds the log text in mode 0 and the Bitmap in mode 1; run casts it according to kind.
     */
    public final Object payload;

    public ScreenshotTask(DiagActivity diagActivity, String str, long j) {
        this.kind = (byte) 0;
        this.context = diagActivity;
        this.payload = str;
        this.timestamp = j;
    }

    public ScreenshotTask(Context context, long j, Bitmap bitmap) {
        this.kind = (byte) 1;
        this.context = context;
        this.timestamp = j;
        this.payload = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        int i = 0;
        if (b == 0) {
            DiagActivity diagActivity = (DiagActivity) this.context;
            String str = (String) this.payload;
            long j = this.timestamp;
            int i2 = DiagActivity.DEFAULT_FLAG;
            // A destroyed activity is skipped so no view is touched after teardown.
            if (!diagActivity.isDestroyed()) {
                TextView textView = diagActivity.logTextView;
                boolean z = false;
                if (textView == null) {
                    ObjectUtils.throwUninitializedProperty("view");
                    throw null;
                }
                // Empty text shows an empty-log message; otherwise the header is formatted with
                // the timestamp value and followed by the log passed through
                // StringUtils.limitLength with 100000.
                textView.setText(str.length() == 0 ? UiLanguageHelper.pickByUiLanguage(diagActivity, "Журнал пуст", "The log is empty") : String.format(UiLanguageHelper.pickByUiLanguage(diagActivity, "Журнал (%d КБ):\n\n", ""), Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1)).concat(StringUtils.limitLength(100000, str)));
                TextView textView2 = diagActivity.shareButton;
                if (textView2 == null) {
                    ObjectUtils.throwUninitializedProperty("shareButton");
                    throw null;
                }
                TextView textView3 = diagActivity.clearButton;
                if (textView3 == null) {
                    ObjectUtils.throwUninitializedProperty("clearButton");
                    throw null;
                }
                // Both buttons end up enabled and fully opaque for a non-empty log, or disabled at
                // 0.4 alpha for an empty one.
                for (TextView textView4 : (List<TextView>) ArrayUtils.listOf(new TextView[]{textView2, textView3})) {
                    if (str.length() > 0) {
                        z = true;
                    }
                    textView4.setEnabled(z);
                    textView4.setAlpha(str.length() > 0 ? 1.0f : 0.4f);
                }
                return;
            }
            return;
        }
        Context context2 = this.context;
        long j2 = this.timestamp;
        Bitmap bitmap = (Bitmap) this.payload;
        CaptureManager manager = CaptureManager.INSTANCE;
        // Checked under the manager's lock: if a newer capture has been recorded, i becomes 1 and
        // the save is skipped.
        synchronized (manager) {
            if (CaptureManager.latestTimestamp != j2) {
                i = 1;
            }
        }
        if (i == 0) {
            // The process id and timestamp in the name keep concurrent saves in separate temporary
            // files.
            File file = new File(context2.getCacheDir(), "last_shot.jpg." + Process.myPid() + '.' + j2 + ".tmp");
            Bitmap bitmap2 = null;
            try {
                // Hardware bitmaps are copied to ARGB_8888 before compressing; a null copy leaves
                // z2 false, which logs the compression warning.
                bitmap2 = bitmap.getConfig() == Bitmap.Config.HARDWARE ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
                boolean z2 = false;
                if (bitmap2 != null) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        z2 = bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    } catch (Throwable th) {
                        // On failure the stream is closed with the error attached as suppressed,
                        // then the error reaches the outer handler.
                        Closeables2.closeWithSuppressed(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                }
                if (z2) {
                    synchronized (manager) {
                        // The timestamp is re-checked because another capture may have arrived
                        // while compressing; the pid marker is written only after a successful
                        // rename.
                        if (CaptureManager.latestTimestamp == j2 && file.renameTo(CaptureManager.lastShotFile(context2))) {
                            FileUtils.writeText(new File(context2.getCacheDir(), "last_shot.pid"), String.valueOf(Process.myPid()));
                        }
                    }
                } else {
                    Context appContext = Diagnostics.appContext;
                    String s2 = "последний снимок не сохранён: не сжался";
                    Diagnostics.writeEntry('W', "", s2, null);
                    Log.w("", s2, null);
                }
            } catch (Throwable th2) {
                // Any failure is logged as a warning with the exception's simple class name and
                // not rethrown.
                Context appContext = Diagnostics.appContext;
                String s = "последний снимок не сохранён: ".concat(th2.getClass().getSimpleName());
                Diagnostics.writeEntry('W', "", s, null);
                Log.w("", s, null);
            } finally {
                // Deleting the temporary file removes leftovers when the rename did not happen;
                // only a bitmap copied here is recycled, not the caller's.
                file.delete();
                if (bitmap2 != null && bitmap2 != bitmap) {
                    bitmap2.recycle();
                }
            }
        }
    }
}
