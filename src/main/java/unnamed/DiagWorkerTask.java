/*
 * Work on the diagnostic log, run on the log writer's thread so that it follows any entry still
 * being written. Kind 0 deletes both log files (the current one and the rotated one).
 */
package unnamed;

import java.io.File;

import local.pddassistant.DiagActivity;

public final class DiagWorkerTask implements Runnable {
    public final byte kind;
    public final DiagActivity activity;

    public DiagWorkerTask(DiagActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Diagnostics.diagFile(this.activity).delete();
        new File(this.activity.getFilesDir(), "diag.txt").delete();
    }
}
