/*
 * Paints a colour frame onto a badge. draw receives the view and its canvas as untyped arguments,
 * insets the badge bounds, and hands the configured colour and border flag to a fresh
 * PlateRenderer. It returns the NoValue marker because the operation has no result.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import local.pddassistant.ColorsActivity;

public final class ColorPreviewDrawer implements BinaryOperation {

    public final ColorsActivity activity;
    public final int color;
    public final boolean borderless;

    public ColorPreviewDrawer(ColorsActivity colorsActivity, int color, boolean z) {
        this.activity = colorsActivity;
        this.color = color;
        this.borderless = z;
    }

    @Override
    public final Object draw(Object first, Object second) {
        BadgeView badgeView = (BadgeView) first;
        Canvas canvas = (Canvas) second;
        badgeView.getClass();
        canvas.getClass();
        // The inset is 4 density-scaled units per side; at density 3 that is 12 px, so the frame
        // stays inside the view.
        float f = badgeView.density * 4.0f;
        PlateRenderer plateRenderer = new PlateRenderer(this.activity);
        RectF rectF = new RectF(f, f, (float) badgeView.getWidth() - f, (float) badgeView.getHeight() - f);
        // The last flag is true exactly when borderless is false. The fourth argument is always
        // false here.
        plateRenderer.drawFrame(canvas, rectF, this.color, false, !this.borderless);
        return NoValue.INSTANCE;
    }
}
