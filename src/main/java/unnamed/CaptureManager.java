/*
 * Keeps the screenshot of the translation on screen as the "last shot" (cache/last_shot.jpg, with
 * the id of the process that showed it in cache/last_shot.pid), so that MainActivity can reopen the
 * translation when that process died while it was shown. Saving runs on the "last-shot" thread
 * (ScreenshotTask 1); each save or clear takes a new stamp under this object's lock, and a save
 * whose stamp is no longer the latest is dropped, so a closed translation is never written back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CaptureManager {
    public static final CaptureManager INSTANCE = new CaptureManager();
    public static final CaptureManager manager = INSTANCE;
    // Stamp of the newest save or clear; read and written under INSTANCE's lock.
    public static long latestTimestamp;
    private static final ExecutorService writer = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory((byte) 1));

    public static File lastShotFile(Context context) {
        return new File(context.getCacheDir(), "last_shot.jpg");
    }

    public static File shotFile(Context context) {
        return lastShotFile(context);
    }

    // Removes the temporary files of saves that a process left unfinished when it died.
    public static void prepare(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        String own = "." + android.os.Process.myPid() + ".";
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("last_shot.jpg.") && name.endsWith(".tmp") && !name.contains(own)) {
                file.delete();
            }
        }
    }

    // Saves the bitmap as the last shot, in the background.
    public final void save(Context context, Bitmap bitmap) {
        long stamp;
        synchronized (this) {
            stamp = ++latestTimestamp;
        }
        writer.execute(new ScreenshotTask(context.getApplicationContext(), stamp, bitmap));
    }

    public final void store(Context context, Bitmap bitmap) {
        save(context, bitmap);
    }

    public final void storeFrame(Context context, Bitmap bitmap) {
        save(context, bitmap);
    }

    // Forgets the last shot: the translation was closed, so there is nothing to restore.
    public final void clear(Context context) {
        synchronized (this) {
            latestTimestamp++;
            lastShotFile(context).delete();
            new File(context.getCacheDir(), "last_shot.pid").delete();
        }
    }

    public final void release(Context context) {
        clear(context);
    }

    public final void stopCapture(Context context) {
        clear(context);
    }
}
