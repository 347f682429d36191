/*
 * Small housekeeping jobs, one class for several posted or submitted tasks; the kind picks the job.
 * 0: the screen-sharing thread's cleanup: closes the last frame the grabber still holds.
 * 1: run on the diagnostics writer after the queued lines: keeps the log within its size by moving
 *    an oversized diag.txt to diag.1.txt, as the writer does before each append.
 * 4: run on the main thread after a background upgrade batch: ends the ":upgrade" process so the
 *    extended model's memory is given back; in any other process it does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.Image;

import java.io.File;

public final class FrameTask implements Runnable {
    public final int kind;

    public FrameTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                synchronized (ScreenFrameGrabber.lock) {
                    Image latest = ScreenFrameGrabber.latestImage;
                    if (latest != null) {
                        latest.close();
                    }
                    ScreenFrameGrabber.latestImage = null;
                }
                return;
            }
            case 1: {
                Context context = Diagnostics.appContext;
                if (context == null) {
                    return;
                }
                File file = new File(context.getFilesDir(), "diag.txt");
                if (file.length() > 307200) {
                    Diagnostics.diagFile(context).delete();
                    file.renameTo(Diagnostics.diagFile(context));
                }
                return;
            }
            default: {
                String processName = Application.getProcessName();
                if (processName != null && processName.endsWith(":upgrade")) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
    }
}
