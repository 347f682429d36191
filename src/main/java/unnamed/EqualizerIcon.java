/*
 * Moving button icon: four rounded bars on a round white badge, rising and falling like an
 * equalizer as frameTime advances; each bar has its own phase.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class EqualizerIcon extends AnimatedDrawable {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public EqualizerIcon() {
        fillPaint.setColor(0xF0FFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x8C000000);
        barPaint.setColor(0xFF166AE0);
    }

    @Override
    public void drawContent(Canvas canvas) {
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
        barPaint.setAlpha(alpha);
        float width = 0.14f * radius;
        float gap = 0.08f * radius;
        float left = cx - 2.0f * width - 1.5f * gap;
        double time = (frameTime % 1200L) / 1200.0 * 2.0 * Math.PI;
        for (int i = 0; i < 4; i++) {
            float level = (float) (0.5 + 0.5 * Math.sin(time + i * 1.7));
            float half = (0.18f + 0.37f * level) * radius;
            float x = left + i * (width + gap);
            bar.set(x, cy - half, x + width, cy + half);
            canvas.drawRoundRect(bar, width / 2.0f, width / 2.0f, barPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }
}
