/*
 * One-finger gestures on the OverlayView: a tap goes to handleTap, a long press opens the plate
 * under the finger, and a drag pans the enlarged screenshot.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureAdapter extends GestureDetector.SimpleOnGestureListener {
    public final OverlayView view;

    public GestureAdapter(OverlayView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        view.handleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        view.openPlateAt(e.getX(), e.getY());
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.offsetX -= distanceX;
        view.offsetY -= distanceY;
        view.clampOffsets();
        view.invalidate();
        return true;
    }
}
