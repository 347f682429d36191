/*
 * One colour sample of the colour legend: a BadgeView whose drawer paints a frame, a box border,
 * a round button or a status dot.
 */
package unnamed;

import android.content.Context;

public final class ColorItem extends BadgeView {
    public static final int DEFAULT_STYLE = 0;

    public ColorItem(Context context, BinaryOperation drawer) {
        super(context, drawer);
    }
}
