/*
 * Still button icon "中 → A" on a round badge: light (white badge, dark text) or dark (dark badge,
 * white text). The character and the letter sit left and right of a small arrow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class ZhAIcon extends AnimatedDrawable {
    public final boolean dark;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZhAIcon(boolean dark) {
        this.dark = dark;
        fillPaint.setColor(dark ? 0xF0202126 : 0xF0FFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(dark ? 0x8CFFFFFF : 0x8C000000);
        textPaint.setColor(dark ? 0xFFFFFFFF : 0xFF141418);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public boolean isEnabled() {
        return false;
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
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(0.62f * radius);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText("中", cx - 0.45f * radius, baseline, textPaint);
        canvas.drawText("A", cx + 0.5f * radius, baseline, textPaint);
        textPaint.setTextSize(0.36f * radius);
        canvas.drawText("→", cx + 0.04f * radius, cy - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }
}
