/*
 * Captures screen frames from an ImageReader as Bitmaps and builds small luma fingerprints for
 * comparing frames. The static latestImage feeds deliverPendingFrame, which copies it once for a
 * one-shot frameCallback. copyFrame prefers a GPU round trip through a second ImageReader on API
 * 29 and later, and otherwise falls back to hardwareImageToBitmap. On older APIs that path in turn
 * uses planeImageToBitmap, which reads plane bytes directly. sampleGrid and toGrayscaleSamples
 * both produce 1152-entry grids that computeDifference compares; setCapturing marks recent cached
 * frames as retained under a shared lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;

public final class ScreenFrameGrabber {

    /**
     * Guards the capturing flag and the iteration over listeners in setCapturing.
     */
    public static final Object lock = new Object();
    /**
     * Holds cached frames with a timestamp and a retained flag; it is read as an Iterable of
     * CachedFrame.
     */
    public static final FrameDeque listeners = new FrameDeque();

    /**
     * Read by deliverPendingFrame; when null, the callback receives null.
     */
    public static Image latestImage;
    public static volatile boolean ready;
    public static volatile boolean capturing;
    /** Raised while the app's own overlay covers the screen; its frames are not kept then. */
    public static volatile boolean overlayActive;
    /** Luma grid of the last kept frame, compared with the next one to tell a changed screen. */
    public static int[] lastResult;
    public static volatile long lastFrameTime;
    /**
     * One-shot: deliverPendingFrame clears it before copying, so each callback fires at most once.
     */
    public static FrameCallback frameCallback;
    public static long lastTimestamp;
    /**
     * Shared scratch array for padded planes; it is replaced only when too small, so it never
     * shrinks.
     */
    public static byte[] rowBuffer;

    // 24x48 thumbnail reduced to luma with 3:6:1 RGB weights
    public static int[] toGrayscaleSamples(Bitmap scaled) {
        // Scales to 24 wide and 48 tall with bilinear filtering, matching the grid shape
        // sampleGrid returns.
        Bitmap bitmap = Bitmap.createScaledBitmap(scaled, 24, 48, true);

        int[] pixels = new int[24 * 48];

        bitmap.getPixels(pixels, 0, 24, 0, 0, 24, 48);
        bitmap.recycle();

        int[] samples = new int[pixels.length];

        for (int i = 0; i < pixels.length; i++) {
            // For pixel 0xFF102030: 16*3 + 32*6 + 48 = 288, and 288 / 10 gives 28.
            samples[i] = (((pixels[i] >> 16) & 0xFF) * 3 + ((pixels[i] >> 8) & 0xFF) * 6 + (pixels[i] & 0xFF)) / 10;
        }
        return samples;
    }

    /**
     * Mean absolute difference over the first rows*24 entries. With rows=2, 48 entries with a
     * total difference of 96 give 2. rows must be positive, since a length of 0 divides by zero.
     */
    public static int computeDifference(int[] a, int[] b, int rows) {
        int length = 24 * rows;
        int diff = 0;

        for (int i : Ranges.range(0, length)) {
            diff += Math.abs(a[i] - b[i]);
        }
        return diff / length;
    }

    /**
     * Returns a HARDWARE-config bitmap independent of the source image. On API 29 and later it
     * first tries drawing the wrapped buffer into a fresh ImageReader's surface and reading the
     * result back. If any step yields null or throws, it falls back to a CPU copy converted to
     * HARDWARE.
     */
    public static Bitmap copyFrame(Image image) {
        if (Build.VERSION.SDK_INT < 29) {
            return hardwareImageToBitmap(image);
        }

        Bitmap srcBitmap;
        Object res;
        try {
            HardwareBuffer hardwareBuffer = image.getHardwareBuffer();
            if (hardwareBuffer != null) {
                try {
                    res = P2pConfigFactory.hardwareBufferToBitmap(hardwareBuffer);
                } finally {
                    hardwareBuffer.close();
                }
            } else {
                res = null;
            }
        } catch (Throwable e) {
            res = new FailureResult2(e);
        }
        // A failure to wrap the buffer is treated like a missing buffer and skips to the CPU
        // fallback.
        if (res instanceof FailureResult2) {
            srcBitmap = null;
        } else {
            srcBitmap = (Bitmap) res;
        }
        Bitmap hardwareBitmap;
        if (srcBitmap != null) {
            ImageReader imagereader = P2pConfigFactory.createImageReader(srcBitmap.getWidth(), srcBitmap.getHeight());
            // Throws NullPointerException right away if no reader was created.
            imagereader.getClass();
            try {
                Canvas canvas = imagereader.getSurface().lockHardwareCanvas();
                canvas.drawBitmap(srcBitmap, 0f, 0f, null);
                imagereader.getSurface().unlockCanvasAndPost(canvas);

                Image readerImg = imagereader.acquireLatestImage();

                HardwareBuffer readerHardwareImg = null;
                int attempts = 0;
                // wait for the GPU copy to reach the reader, up to 50 retries
                while (readerImg == null && attempts++ < 50) {
                    // Sleeps 2 ms between attempts, so at most about 100 ms is spent waiting for
                    // the drawn frame.
                    Thread.sleep(2L);
                    readerImg = imagereader.acquireLatestImage();
                }

                if (readerImg != null) {
                    readerHardwareImg = readerImg.getHardwareBuffer();
                }
                if (readerImg != null) {
                    // The Image can close once its HardwareBuffer is taken; the buffer itself
                    // closes after conversion.
                    readerImg.close();
                }

                hardwareBitmap = null;
                if (readerHardwareImg != null) {
                    try {
                        hardwareBitmap = P2pConfigFactory.hardwareBufferToBitmap(readerHardwareImg);
                    } finally {
                        readerHardwareImg.close();
                    }
                }
                // A null result falls through, after the finally block, to the CPU fallback below.
                if (hardwareBitmap != null) {
                    return hardwareBitmap;
                }
            } catch (Exception e) {
                Context context = Diagnostics.appContext;
                // Logs the failure under the PDDC tag, both to Diagnostics and to logcat, and then
                // uses the fallback.
                Diagnostics.writeEntry('W', "PDDC", "копия кадра видеокартой", e);
                Log.w("PDDC", "копия кадра видеокартой", e);
            } finally {
                // Runs on the early return too, so the reader and the source bitmap are always
                // released.
                imagereader.close();
                srcBitmap.recycle();
            }
        }

        hardwareBitmap = hardwareImageToBitmap(image);
        if (hardwareBitmap == null) {
            return null;
        }
        // Converts the ARGB copy to HARDWARE and releases the intermediate bitmap.
        Bitmap result = hardwareBitmap.copy(Bitmap.Config.HARDWARE, false);
        hardwareBitmap.recycle();
        return result;
    }

    // 24x48 grid of luma values, each cell averaged over 4x4 samples
    public static int[] sampleGrid(Image image) {
        Object res;
        try {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer byteBuffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            int rowStride = plane.getRowStride();

            // Each sample reads bytes 0 to 2 of a pixel, so at least 3 bytes per pixel are
            // required. Each grid cell must map to at least one source column and row.
            if (pixelStride < 3 || imageWidth < 24) {
                return null;
            }
            if (imageHeight < 48) {
                return null;
            }
            int[] pixels = new int[24 * 48];
            for (int i = 0; i < 1152; i++) {
                int x = i % 24;
                int y = i / 24;

                int brightness = 0;
                int j = 0;
                while (j < 4) {
                    // Shift binds looser than +, so this is (y*4 + j)*2 + 1, an odd index out of
                    // 384 sub-rows that centres the sample. For y=0, j=0 and a height of 768:
                    // 1*768/384 gives row 2.
                    int sampleRow = ((y << 2) + j << 1) + 1;
                    int sampleY = sampleRow * imageHeight / 384;

                    for (int k = 0; k < 4; k++) {
                        int sampleColumn = ((x << 2) + k << 1) + 1;
                        // Columns use 192 sub-columns the same way. For x=0, k=0 and a width of
                        // 384, the column is 2, so the byte offset is 2*pixelStride plus the row
                        // offset.
                        int sampleX = ((sampleColumn * imageWidth) / 192) * pixelStride + sampleY * rowStride;

                        // Bytes 0, 1 and 2 of each pixel are weighted 3, 6 and 1.
                        brightness += (byteBuffer.get(sampleX) & 0xFF) * 3
                                + (byteBuffer.get(sampleX + 1) & 0xFF) * 6
                                + (byteBuffer.get(sampleX + 2) & 0xFF);
                    }
                    j++;
                }
                // 16 samples times the weight sum of 10 gives 160, so each cell is the average
                // weighted value in 0 to 255.
                pixels[i] = brightness / 160;
            }

            res = pixels;
        } catch (Throwable th) {
            // Any failure, such as an out-of-range buffer index, makes the method return null.
            res = new FailureResult2(th);
        }
        if (res instanceof FailureResult2) {
            return null;
        }
        return (int[]) res;
    }
    
    /**
     * Returns a software ARGB_8888 copy, or null if the image has no hardware buffer or conversion
     * throws. On API 28 and lower it reads the plane bytes instead.
     */
    public static Bitmap hardwareImageToBitmap(Image image) {
        Bitmap bitmap;
        Object res;
        try {
            if (Build.VERSION.SDK_INT < 29) {
                return planeImageToBitmap(image);
            }

            HardwareBuffer hardwareBuffer = image.getHardwareBuffer();
            bitmap = null;
            if (hardwareBuffer == null) {
                return null;
            }
            Bitmap hardwareBitmap;
            try {
                hardwareBitmap = P2pConfigFactory.hardwareBufferToBitmap(hardwareBuffer);
            } finally {
                hardwareBuffer.close();
            }
            if (hardwareBitmap != null) {

                // An immutable software copy lets the hardware bitmap be recycled right after.
                bitmap = hardwareBitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            if (hardwareBitmap != null) {
                hardwareBitmap.recycle();
            }
            res = bitmap;
        } catch (Throwable e) {
            res = new FailureResult2(e);
        }
        if (res instanceof FailureResult2) {
            bitmap = null;
        } else {
            bitmap = (Bitmap) res;
        }
        return bitmap;
    }
        
    public static Bitmap planeImageToBitmap(Image image) {
        Object res;
        try {
            Image.Plane plane = image.getPlanes()[0];
            // Works on a duplicate so that position and limit changes leave the image's own buffer
            // untouched; clear() resets position to 0.
            ByteBuffer buffer = plane.getBuffer().duplicate();
            buffer.clear();

            int width = image.getWidth();
            int height = image.getHeight();
            // Bytes in one unpadded row: a width of 1080 with a pixel stride of 4 gives 4320. A
            // row stride of 4352 would then take the repacking path.
            int pixelSize = plane.getPixelStride() * width;
            ByteBuffer tempBuffer;
            if (plane.getRowStride() == pixelSize) {
                // Unpadded rows can be copied directly once the limit covers exactly height rows.
                buffer.limit(Math.min(buffer.capacity(), pixelSize * height));
                tempBuffer = buffer;
            } else {
                // rows are padded: pack them into a reusable contiguous array
                byte[] bufferOfBitmap = rowBuffer;
                if (bufferOfBitmap == null || bufferOfBitmap.length < pixelSize * height) {
                    bufferOfBitmap = new byte[pixelSize * height];
                    rowBuffer = bufferOfBitmap;
                }
                for (int row = 0; row < height; row++) {
                    buffer.position(plane.getRowStride() * row);
                    // Copies only the pixel bytes of each row and drops the padding between rows.
                    buffer.get(bufferOfBitmap, row * pixelSize, pixelSize);
                }
                tempBuffer = ByteBuffer.wrap(bufferOfBitmap, 0, pixelSize * height);
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    bitmap.copyPixelsFromBuffer(tempBuffer);

                    res = bitmap;
                } catch (Exception e) {
                    // Releases the new bitmap before the exception reaches the outer catch, which
                    // turns it into a null result.
                    bitmap.recycle();

                    throw e;
                }
        } catch (Throwable e2) {
            res = new FailureResult2(e2);
        }
        Throwable perror = ResultUnwrapper.getError(res);

        if (perror != null) {
            Context context = Diagnostics.appContext;
            // Failures are logged under the PDDC tag before the method returns null.
            Diagnostics.writeEntry('W', "PDDC", "кадр из памяти ImageReader", perror);
            Log.w("PDDC", "кадр из памяти ImageReader", perror);
        }
        if (res instanceof FailureResult2) {
            return null;
        }
        return (Bitmap) res;
    }

    /**
     * Copies latestImage for the pending callback and logs how many milliseconds the copy took.
     * The callback receives null when there is no image or the copy fails.
     */
    public static void deliverPendingFrame() {

        FrameCallback callback = frameCallback;
        if (callback == null) {
            return;
        }
        frameCallback = null;
        Bitmap hardwareBitmap;
        long startTime;
        long j = SystemClock.uptimeMillis();
        startTime = j;

        Image im = latestImage;

        if (im != null) {

            hardwareBitmap = copyFrame(im);
        } else {
            hardwareBitmap = null;
        }
        Context context = Diagnostics.appContext;
        Diagnostics.logInfo("PDDC", "кадр для перевода за " + (SystemClock.uptimeMillis() - startTime) + " мс");

        callback.onFrame(hardwareBitmap);
    }

    /**
     * Under the lock, switching capturing on marks cached frames from the last 700 ms as retained.
     * With uptime 10000 the cutoff is 9300, so a frame at 9250 is left unmarked. Switching off
     * changes no frames.
     */
    public static void setCapturing(boolean value) {
        synchronized (lock) {
            capturing = value;

            if (value) {
                long cutoff = SystemClock.uptimeMillis() - 700L;
                for (CachedFrame frame : (Iterable<CachedFrame>) listeners) {
                    if (frame.timestamp >= cutoff) {
                        frame.retained = true;
                    }
                }
            }
        }
    }
}
