/*
 * Calls that exist only from Android 10 (API 29) on, kept apart so that older phones never load
 * them: starting the app's foreground services with their service type, image readers whose
 * frames land in hardware buffers, and wrapping such a buffer as a bitmap. Notification ids are
 * those of the services' pre-29 paths: 7 screen sharing, 41 model pieces, 42 model sharing.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;

public final class P2pConfigFactory {
    /** Screen sharing (CastService): media projection type. */
    public static void startForegroundCompat(Service service, Notification notification) {
        service.startForeground(7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    /** A model piece download (PieceService): data sync type. */
    public static void startForegroundTyped(Service service, Notification notification) {
        service.startForeground(41, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    /** Sharing the model archive (ModelShareService): data sync type. */
    public static void startForegroundWithType(Service service, Notification notification) {
        service.startForeground(42, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    /** RGBA frames, up to three at once, readable by the GPU and the CPU. */
    public static ImageReader createImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_CPU_READ_OFTEN);
    }

    /** One RGBA frame drawn with a hardware canvas and handed on as a GPU-readable buffer. */
    public static ImageReader createHardwareImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    /** A hardware bitmap over the buffer, in sRGB; null when the buffer can't be wrapped. */
    public static Bitmap hardwareBufferToBitmap(HardwareBuffer buffer) {
        return Bitmap.wrapHardwareBuffer(buffer, ColorSpace.get(ColorSpace.Named.SRGB));
    }
}
