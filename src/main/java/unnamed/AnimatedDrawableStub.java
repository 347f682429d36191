/*
 * The bubble's drawable before its icon is chosen: a plain round disc over the bounds. The flag
 * tells whether frame-time changes redraw it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class AnimatedDrawableStub extends AnimatedDrawable {
    public final boolean animated;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedDrawableStub(boolean animated) {
        this.animated = animated;
        paint.setColor(0xE0202A44);
    }

    @Override
    public final boolean isEnabled() {
        return animated;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0F;
        paint.setAlpha(alpha);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public final void setAlpha(int value) {
        this.alpha = value;
        invalidateSelf();
    }
}
