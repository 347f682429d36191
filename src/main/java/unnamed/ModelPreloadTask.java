/*
 * Runs on a background thread each time the home screen resumes (kind 1), with the installed
 * Chinese apps from MainActivity.targetApps. It works out the slow-phone check off the UI thread,
 * so refreshCastState finds it ready, and, when one of those apps is installed (a translation is
 * then likely soon), reads the base model file through once per process, so the first refine finds
 * it in the page cache instead of waiting for the storage.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public final class ModelPreloadTask implements Runnable {
    private static volatile boolean preloaded;

    public final Context context;
    public final List targets;
    public final byte kind;

    public ModelPreloadTask(Context context, List targets, byte kind) {
        this.context = context;
        this.targets = targets;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DownloadFiles.isFastDevice.get();
        if (preloaded || targets.isEmpty()) {
            return;
        }
        File model = DownloadFiles.modelFile(context, DownloadFiles.baseEntry);
        if (!model.isFile() || model.length() != DownloadFiles.baseEntry.fileSize) {
            return;
        }
        preloaded = true;
        long started = System.currentTimeMillis();
        try (InputStream in = new FileInputStream(model)) {
            byte[] buffer = new byte[1 << 16];
            while (in.read(buffer) >= 0) {
                // Reading is the whole point: the pages stay cached for the engine process.
            }
            Diagnostics.logInfo("PDDM", "базовая модель прочитана заранее за " + (System.currentTimeMillis() - started)
                    + " мс, приложений " + targets.size());
        } catch (Throwable error) {
            Diagnostics.writeEntry('W', "PDDM", "предзагрузка модели: " + error.getClass().getSimpleName(), null);
        }
    }
}
