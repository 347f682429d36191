/*
 * One-shot receiver of the next screen frame from the cast capture (null when none could be had).
 */
package unnamed;

import android.graphics.Bitmap;

public interface FrameCallback {
    void onFrame(Bitmap bitmap);
}
