/*
 * Draws a badge on a Canvas for a BadgeView, choosing the shape by the kind byte. Kind 0 paints a
 * filled rounded rectangle with an outline in the given color; any other kind paints a filled
 * circle in that color. It reuses and mutates the view's Paint, so the style, color and stroke
 * width left behind are those of the last draw. Sizes scale with the view's density, and the
 * result is always UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BadgeDrawer implements BinaryOperation {
    public final byte kind;
    public final int color;

    public BadgeDrawer(int color, byte kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object draw(Object instance, Object arg) {
        UnitValue unitResult = UnitValue.INSTANCE;
        int colorVal = this.color;
        switch (this.kind) {
            case 0:
                BadgeView badge = (BadgeView) instance;
                Canvas canvas = (Canvas) arg;
                // The rectangle is inset by 3 density units on each side: at density 2 on a 100x40
                // view it runs from 6,6 to 94,34.
                RectF rect = new RectF(badge.density * 3.0f, badge.density * 3.0f, badge.getWidth() - (badge.density * 3.0f), badge.getHeight() - (badge.density * 3.0f));
                badge.getPaint().setStyle(Paint.Style.FILL);
                badge.getPaint().setColor(-518119906);
                float radius = badge.density * 10.0f;
                canvas.drawRoundRect(rect, radius, radius, badge.getPaint());
                badge.getPaint().setStyle(Paint.Style.STROKE);
                // The outline is drawn over the fill with the same rect and radius, using this
                // instance's color and a stroke 3 density units wide.
                badge.getPaint().setStrokeWidth(badge.density * 3.0f);
                badge.getPaint().setColor(colorVal);
                canvas.drawRoundRect(rect, radius, radius, badge.getPaint());
                return unitResult;
            default:
                BadgeView badgeBase = (BadgeView) instance;
                Canvas canvasBase = (Canvas) arg;
                badgeBase.getPaint().setStyle(Paint.Style.FILL);
                badgeBase.getPaint().setColor(colorVal);
                // The circle is centered in the view with a radius of 9 density units, so at
                // density 3 the radius is 27 px.
                canvasBase.drawCircle(badgeBase.getWidth() / 2.0f, badgeBase.getHeight() / 2.0f, badgeBase.density * 9.0f, badgeBase.getPaint());
                return unitResult;
        }
    }
}
