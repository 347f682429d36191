/*
 * A small sample view that leaves its drawing to a two-argument drawer: on every draw it hands the
 * drawer itself and the canvas. The drawer reads the screen density and reuses the view's paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class BadgeView extends View {
    public final float density;
    public final BinaryOperation drawer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeView(Context context, BinaryOperation drawer) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.drawer = drawer;
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawer.draw(this, canvas);
    }
}
