/*
 * Finishes a lines export on the main thread: with lines written, offers the file through the
 * system share sheet (read access granted through the export provider); with none, or on a failure
 * (count -1), says so.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import java.io.File;

import local.pddassistant.TechActivity;

public final class ExportDoneTask implements Runnable {
    public final TechActivity activity;
    /**
     * Number of lines written. A negative value means the write failed and zero means there was
     * nothing to export; the branch below picks its message from this.
     */
    public final int count;
    public final boolean frequentOnly;
    public final File file;
    public final String name;

    public ExportDoneTask(TechActivity activity, int count, boolean frequentOnly, File file, String name) {
        this.activity = activity;
        this.count = count;
        this.frequentOnly = frequentOnly;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void run() {
        TechActivity activity = this.activity;
        // The task runs later on the main thread, so the screen may have closed in the meantime;
        // it then drops the result instead of showing a dialog or starting an activity from it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (count <= 0) {
            // A failure is checked first. With zero lines the wording follows frequentOnly: count
            // 0 with frequentOnly true gives "No frequent lines yet." Every text is picked by the
            // UI language.
            String message = count < 0
                    ? UiLanguageHelper.pickByUiLanguage(activity, "Файл не записан.", "The file was not written.")
                    : frequentOnly
                    ? UiLanguageHelper.pickByUiLanguage(activity, "Частых строк пока нет.", "No frequent lines yet.")
                    : UiLanguageHelper.pickByUiLanguage(activity, "Запомненных переводов пока нет.", "No remembered translations yet.");
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
            return;
        }
        // The file goes out as the URI from ExportFiles.uriFor, and the read grant lets the chosen
        // app open it; name becomes the subject.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/tab-separated-values")
                .putExtra(Intent.EXTRA_STREAM, ExportFiles.uriFor(file))
                .putExtra(Intent.EXTRA_SUBJECT, name)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title keeps the chooser's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
