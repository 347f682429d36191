/*
 * A screen frame kept by the cast capture: the bitmap, the uptime it was taken at and whether a
 * capture that started soon after it asked to keep it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class CachedFrame {
    public final Bitmap bitmap;
    public final long timestamp;
    public boolean retained;

    public CachedFrame(Bitmap bitmap, long timestamp) {
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }
}
