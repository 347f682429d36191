/*
 * Draws a round badge centered on the drawable's bounds and sized from their shorter side: a
 * filled circle, a thin outline around it, and the translate icon inset inside. Each draw
 * recomputes the fill paint's alpha from the inherited alpha field, while setAlpha stores it in
 * that field and writes straight to the fill paint and the icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.hanzap.app.R;

public final class TranslateIcon extends AnimatedDrawable {
    public final Paint fillPaint;
    public final Drawable icon;
    public final Paint strokePaint;

    public TranslateIcon(Context context) {
        Drawable drawable = context.getDrawable(R.drawable.ic_translate);
        drawable.getClass();
        this.icon = drawable;
        Paint fill = new Paint(1);
        fill.setColor(-251658241);
        this.fillPaint = fill;
        Paint stroke = new Paint(1);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(-1946157056);
        this.strokePaint = stroke;
    }

    public boolean isEnabled() {
        return false;
    }

    public void drawContent(Canvas canvas) {
        Rect bounds = this.getBounds();
        bounds.getClass();
        // The radius is half the shorter side; empty bounds give 0, and then nothing is drawn.
        float radius = (float)Math.min(bounds.width(), bounds.height()) / 2.0F;
        if(radius > 0.0F) {
            // Scales alpha to at most 240: 255 gives 240, and 128 gives 120 after integer
            // division.
            int fillAlpha = this.alpha * 240 / 255;
            Paint fill = this.fillPaint;
            fill.setAlpha(fillAlpha);
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            // The circle uses 97% of the radius and the outline 5% of it as stroke width: radius
            // 50 gives a 48.5 circle with a 2.5 stroke.
            float circleRadius = 0.97F * radius;
            canvas.drawCircle(centerX, centerY, circleRadius, fill);
            Paint stroke = this.strokePaint;
            stroke.setStrokeWidth(0.05F * radius);
            canvas.drawCircle(centerX, centerY, circleRadius, stroke);
            // Each side of the icon's box is inset by a quarter of the radius from the square
            // around the circle: center (50, 50) and radius 50 give bounds 12, 12, 87, 87 after
            // truncation.
            float inset = 0.25F * radius;
            int left = (int)(bounds.exactCenterX() - radius + inset);
            int top = (int)(bounds.exactCenterY() - radius + inset);
            int right = (int)(bounds.exactCenterX() + radius - inset);
            int bottom = (int)(bounds.exactCenterY() + radius - inset);
            Drawable icon = this.icon;
            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }

    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.fillPaint.setAlpha(alpha);
        this.icon.setAlpha(alpha);
    }
}
