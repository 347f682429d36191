/*
 * Sample of the round button shown on a screenshot: a filled circle in the button's colour with
 * its white glyph (T✓, T✂) in the middle, for the colour legend.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import local.pddassistant.ColorsActivity;

public final class ShotButtons implements BinaryOperation {
    public final int color;
    public final String glyph;

    public ShotButtons(int color, String glyph) {
        this.color = color;
        this.glyph = glyph;
    }

    public static ColorItem preview(ColorsActivity activity, int color, String glyph) {
        return new ColorItem(activity, new ShotButtons(color, glyph));
    }

    @Override
    public final Object draw(Object view, Object canvasArg) {
        BadgeView badge = (BadgeView) view;
        Canvas canvas = (Canvas) canvasArg;
        Paint paint = badge.getPaint();
        float cx = badge.getWidth() / 2.0f;
        float cy = badge.getHeight() / 2.0f;
        float radius = Math.min(cx, cy) - badge.density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.8f);
        paint.setFakeBoldText(true);
        // Centres the glyph vertically on the circle's middle.
        float baseline = cy - (paint.descent() + paint.ascent()) / 2.0f;
        canvas.drawText(glyph, cx, baseline, paint);
        return UnitValue.INSTANCE;
    }
}
