/*
 * Converts screen frames between HardwareBuffer and Bitmap, choosing for each direction a path by
 * Build.VERSION.SDK_INT. The native ShotCopy route is used below API 29. Failures are logged
 * through logFailure to both Diagnostics and logcat, and the caller gets null.
 */
package local.pddassistant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Log;

import unnamed.Diagnostics;
import unnamed.P2pConfigFactory;

/**
 * Переводы HardwareBuffer в Bitmap и обратно с учётом версии Android:
 * Bitmap.wrapHardwareBuffer — с API 29, Bitmap.getHardwareBuffer — с API 31,
 * через canvas и ImageReader — на API 29–30, копирование кадра через
 * ShotCopy (JNI) — ниже API 29. При ошибке возвращают null.
 */
public final class Shots {

    /**
     * Always returns a software ARGB_8888 bitmap and never the hardware wrapper. On API 29 and
     * above there is no catch, so any exception from that branch reaches the caller.
     */
    public static Bitmap bufferToBitmap(HardwareBuffer hb) {
        if (Build.VERSION.SDK_INT >= 29) {
            // копия в ARGB_8888, обёртка над буфером освобождается
            Bitmap hw = Bitmap.wrapHardwareBuffer(hb, ColorSpace.get(ColorSpace.Named.SRGB));
            if (hw != null) {
                Bitmap argb = hw.copy(Bitmap.Config.ARGB_8888, false);
                // Once the copy exists, the hardware wrapper is no longer needed, so it is
                // recycled at once rather than left to the garbage collector.
                hw.recycle();
                return argb;
            }
            return null;
        }
        try {
            int width = hb.getWidth();
            int height = hb.getHeight();
            Bitmap argb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The native copy fills the preallocated bitmap; on a false result that bitmap is
            // recycled so no half-filled bitmap is returned.
            if (ShotCopy.toBitmap(hb, argb)) {
                return argb;
            }
            argb.recycle();
            return null;
        } catch (Throwable e) {
            logFailure("снимок из буфера (Android 9)", e);
            return null;
        }
    }

    public static HardwareBuffer bitmapToBuffer(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 31) {
            return bitmap.getHardwareBuffer(); // с API 31
        }
        if (Build.VERSION.SDK_INT < 29) {
            try {
                // The native path expects ARGB_8888, so other configs are copied first. The
                // temporary copy is recycled after use, but the caller's own bitmap is never
                // recycled.
                Bitmap argb = bitmap.getConfig() == Bitmap.Config.ARGB_8888
                        ? bitmap
                        : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                HardwareBuffer hb = ShotCopy.toBuffer(argb);
                if (argb != bitmap) argb.recycle();
                return hb;
            } catch (Throwable e) {
                logFailure("снимок в буфер (Android 9)", e);
                return null;
            }
        }
        // On API 29 and 30 the bitmap is drawn onto the reader's surface and the resulting
        // hardware frame is read back.
        ImageReader reader = P2pConfigFactory.createHardwareImageReader(bitmap.getWidth(), bitmap.getHeight());
        try {
            Canvas canvas = reader.getSurface().lockHardwareCanvas();
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            reader.getSurface().unlockCanvasAndPost(canvas);
            // кадр появляется асинхронно: ждём его до 50 раз по 10 мс
            Image image = reader.acquireLatestImage();
            int wait = 50;
            // The post-decrement makes the loop sleep at most 50 times, for 51 acquire attempts in
            // total and about 500 ms of waiting before it gives up with null.
            while (image == null && wait-- > 0) {
                Thread.sleep(10);
                image = reader.acquireLatestImage();
            }
            // The buffer is taken before the image is closed; the reader is closed in finally on
            // every path, including the error path.
            HardwareBuffer hb = image != null ? image.getHardwareBuffer() : null;
            if (image != null) image.close();
            return hb;
        } catch (Exception e) {
            logFailure("снимок в буфер", e);
            return null;
        } finally {
            reader.close();
        }
    }

    /**
     * The same tag and message go both to Diagnostics at level 'E' and to logcat with the
     * throwable.
     */
    private static void logFailure(String what, Throwable e) {
        Diagnostics.report('E', "PDDA", what, e);
        Log.e("PDDA", what, e);
    }
}
