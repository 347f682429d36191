/*
 * Receives the cast display's frames on the "cast" thread. The newest image replaces the one the
 * grabber held (which is closed), so latestImage is always the current screen; frames that arrive
 * while the app's own overlay covers the screen are dropped. A pending frame request is answered
 * as soon as a frame is there.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import local.pddassistant.CastService;

public final class ImageListener implements ImageReader.OnImageAvailableListener {
    public final CastService service;

    public ImageListener(CastService service) {
        this.service = service;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image;
        try {
            image = reader.acquireLatestImage();
        } catch (Throwable error) {
            image = null;
        }
        if (image == null) {
            return;
        }
        boolean deliver;
        synchronized (ScreenFrameGrabber.lock) {
            if (ScreenFrameGrabber.overlayActive) {
                image.close();
                return;
            }
            Image previous = ScreenFrameGrabber.latestImage;
            if (previous != null) {
                previous.close();
            }
            ScreenFrameGrabber.latestImage = image;
            ScreenFrameGrabber.lastFrameTime = SystemClock.uptimeMillis();
            ScreenFrameGrabber.lastTimestamp = image.getTimestamp();
            ScreenFrameGrabber.ready = true;
            deliver = ScreenFrameGrabber.frameCallback != null;
            if (deliver) {
                ScreenFrameGrabber.deliverPendingFrame();
            }
        }
    }
}
