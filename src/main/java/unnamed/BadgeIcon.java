/*
 * The shared body of the button icons drawn on a round badge (EqualizerIcon, WavesIcon, ZhAIcon):
 * a filled circle and a thin outline sized from the bounds' shorter side, then the subclass's
 * content inside it. Empty bounds draw nothing. setAlpha keeps the alpha and redraws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BadgeIcon extends AnimatedDrawable {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BadgeIcon(int fillColor, int strokeColor) {
        fillPaint.setColor(fillColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
    }

    // What the badge shows, around its center (cx, cy) within the given radius.
    protected abstract void drawInside(Canvas canvas, float cx, float cy, float radius);

    @Override
    public final void drawContent(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        if (radius <= 0.0f) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        fillPaint.setAlpha(alpha * 240 / 255);
        canvas.drawCircle(cx, cy, 0.97f * radius, fillPaint);
        strokePaint.setStrokeWidth(0.05f * radius);
        strokePaint.setAlpha(alpha * 140 / 255);
        canvas.drawCircle(cx, cy, 0.97f * radius, strokePaint);
        drawInside(canvas, cx, cy, radius);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }
}
