/*
 * A one-shot receiver of the next captured screen frame, registered as
 * ScreenFrameGrabber.frameCallback; a frame is handed to it only while it is still the one
 * registered.
 */
package unnamed;

public interface FrameListener extends FrameCallback {
}
