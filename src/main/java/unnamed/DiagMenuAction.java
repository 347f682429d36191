/*
 * Menu action for the diagnostics screen, chosen by a mode byte. Mode 0 closes the activity, and
 * mode 1 writes the diagnostic log to a text file and opens a share chooser for it. Any other mode
 * asks for confirmation before clearing the log. run always returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import local.pddassistant.DiagActivity;

public final class DiagMenuAction implements Action {
    public final byte mode;
    public final DiagActivity activity;

    public DiagMenuAction(DiagActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object run() {
        Object result;

        DiagActivity current = activity;
        switch (this.mode) {
            case 1: {
                // Writes the diagnostic log to the export folder and offers it for sharing.
                File dir = ExportFiles.exportDir(current);
                // Creates the export folder and any missing parents before the file is written.
                dir.mkdirs();
                File logFile = new File(dir, "hanzap-diag.txt");
                FileUtils.writeText(logFile, Diagnostics.readDiagLog(current));
                Uri uri = ExportFiles.uriFor(logFile);
                Intent intent = new Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.STREAM", uri)
                        .putExtra("android.intent.extra.SUBJECT",
                                UiLanguageHelper.pickByUiLanguage(current, "Hanzap: журнал", "Hanzap: log"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the app picked in the chooser may
                // read the file's URI.
                current.startActivity(Intent.createChooser(intent.addFlags(1), null));
                result = UnitValue.INSTANCE;
                return result;
            }
            // Reached for every mode other than 0 and 1, for example 2. The positive button hands
            // off to DiagDialogListener with mode 0, while the negative button has no listener, so
            // it only dismisses the dialog.
            default: {
                new AlertDialog.Builder(current)
                        .setTitle(UiLanguageHelper.pickByUiLanguage(current,
                                "Очистить журнал?",
                                "Clear the log?"))
                        .setPositiveButton(UiLanguageHelper.pickByUiLanguage(current, "", "Clear"),
                                new DiagDialogListener(current, (byte) 0))
                        .setNegativeButton(UiLanguageHelper.pickByUiLanguage(current, "", "Cancel"), null).show();
                result = UnitValue.INSTANCE;
                return result;
            }
            case 0: {
                current.finish();
                return UnitValue.INSTANCE;
            }
        }
    }
}
