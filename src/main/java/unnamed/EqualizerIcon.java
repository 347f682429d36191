/*
 * Moving button icon: four rounded bars on a round white badge, rising and falling like an
 * equalizer as frameTime advances; each bar has its own phase. The badge is BadgeIcon's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class EqualizerIcon extends BadgeIcon {
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public EqualizerIcon() {
        super(0xF0FFFFFF, 0x8C000000);
        barPaint.setColor(0xFF166AE0);
    }

    @Override
    protected void drawInside(Canvas canvas, float cx, float cy, float radius) {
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
}
