/*
 * Still button icon "中 → A" on a round badge: light (white badge, dark text) or dark (dark badge,
 * white text). The character and the letter sit left and right of a small arrow. The badge is
 * BadgeIcon's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class ZhAIcon extends BadgeIcon {
    public final boolean dark;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZhAIcon(boolean dark) {
        super(dark ? 0xF0202126 : 0xF0FFFFFF, dark ? 0x8CFFFFFF : 0x8C000000);
        this.dark = dark;
        textPaint.setColor(dark ? 0xFFFFFFFF : 0xFF141418);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    protected void drawInside(Canvas canvas, float cx, float cy, float radius) {
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(0.62f * radius);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText("中", cx - 0.45f * radius, baseline, textPaint);
        canvas.drawText("A", cx + 0.5f * radius, baseline, textPaint);
        textPaint.setTextSize(0.36f * radius);
        canvas.drawText("→", cx + 0.04f * radius, cy - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
    }
}
