/*
 * Draws one colour of the colour legend: a rounded box filled with the colour given as a hex
 * string (#RRGGBB or #AARRGGBB), inset 4 dp in its badge. index is the colour's place in the
 * legend.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ColorSpec implements BinaryOperation {
    public final int index;
    public final String hex;

    public ColorSpec(int index, String hex) {
        this.index = index;
        this.hex = hex;
    }

    @Override
    public final Object draw(Object view, Object canvas) {
        BadgeView badge = (BadgeView) view;
        float inset = badge.density * 4.0f;
        Paint paint = badge.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(this.hex));
        RectF box = new RectF(inset, inset, badge.getWidth() - inset, badge.getHeight() - inset);
        ((Canvas) canvas).drawRoundRect(box, inset, inset, paint);
        return NoValue.INSTANCE;
    }
}
