/*
 * Moving button icon: a dot with three arcs spreading from it to the right, like a signal, on a
 * round white badge. Each arc fades in and out in turn as frameTime advances (a 1.2 s cycle);
 * "wide" arcs sweep a larger angle. The badge is BadgeIcon's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class WavesIcon extends BadgeIcon {
    public final boolean wide;
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public WavesIcon(boolean wide) {
        super(0xF0FFFFFF, 0x8C000000);
        this.wide = wide;
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setColor(0xFF166AE0);
    }

    @Override
    protected void drawInside(Canvas canvas, float cx, float cy, float radius) {
        float originX = cx - 0.42f * radius;
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAlpha(alpha);
        canvas.drawCircle(originX, cy, 0.1f * radius, wavePaint);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(0.09f * radius);
        float sweep = wide ? 100.0f : 70.0f;
        float phase = (frameTime % 1200L) / 1200.0f;
        for (int i = 0; i < 3; i++) {
            float r = (0.3f + 0.24f * i) * radius;
            // Arc i is brightest when the phase passes i/3.
            float distance = Math.abs(phase - i / 3.0f);
            distance = Math.min(distance, 1.0f - distance);
            float strength = 1.0f - Math.min(1.0f, distance * 3.0f);
            wavePaint.setAlpha((int) (alpha * (0.35f + 0.65f * strength)));
            arc.set(originX - r, cy - r, originX + r, cy + r);
            canvas.drawArc(arc, -sweep / 2.0f, sweep, false, wavePaint);
        }
    }
}
