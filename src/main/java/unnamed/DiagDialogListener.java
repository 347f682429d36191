/*
 * "Clear" in the clear-the-log dialog (kind 0): both log files are deleted on the log writer's
 * thread, after any entry still being written, and the screen then reloads the (now empty) log.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

import local.pddassistant.DiagActivity;

public final class DiagDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final DiagActivity activity;

    public DiagDialogListener(DiagActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final DiagActivity activity = this.activity;
        final File rotated = Diagnostics.diagFile(activity);
        final File current = new File(activity.getFilesDir(), "diag.txt");
        Diagnostics.writer.execute(() -> {
            rotated.delete();
            current.delete();
        });
        // Reading the log waits for the writer's queue, so it sees the files gone.
        new Thread(new RetryRunnable(activity, (byte) 2)).start();
    }
}
