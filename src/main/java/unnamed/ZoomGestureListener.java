/*
 * Turns pinch gestures into zoom and pan of an ActivityDialogHolder. Each scale event multiplies
 * the scale, clamps it between baseScale and six times baseScale, and shifts the offsets so the
 * point under the fingers stays put. It then adds finger movement as panning and recalculates and
 * redraws. onScaleBegin seeds the previous focus point that the pan step relies on.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ActivityDialogHolder view;
    public float startFocusX;
    public float startFocusY;

    public ZoomGestureListener(ActivityDialogHolder view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        detector.getClass();
        ActivityDialogHolder view = this.view;
        float newScale = Ranges.clamp(view.scale * detector.getScaleFactor(), view.baseScale, view.baseScale * 6f);
        float ratio = newScale / view.scale;
        // With scale going from 2 to 3 (ratio 1.5), focus 100 and offsetX 40, the offset becomes
        // 100 - 60 × 1.5 = 10. A focus move from 90 to 100 then adds 10.
        float offset = detector.getFocusX() - (detector.getFocusX() - view.offsetX) * ratio;
        view.offsetX = offset + (detector.getFocusX() - this.startFocusX);
        offset = detector.getFocusY() - (detector.getFocusY() - view.offsetY) * ratio;
        view.offsetY = offset + (detector.getFocusY() - this.startFocusY);
        this.startFocusX = detector.getFocusX();
        this.startFocusY = detector.getFocusY();
        view.scale = newScale;
        view.recalculate();
        view.invalidate();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        detector.getClass();
        this.startFocusX = detector.getFocusX();
        this.startFocusY = detector.getFocusY();
        return true;
    }
}
