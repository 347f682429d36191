/*
 * The floating "translate" bubble: a square view that draws its controller's current icon
 * drawable over its whole size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class BubbleView extends View {
    public final OverlayController owner;

    public BubbleView(OverlayController owner, Context context) {
        super(context);
        this.owner = owner;
        setClickable(true);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AnimatedDrawable icon = owner.background;
        if (icon != null) {
            icon.setBounds(0, 0, getWidth(), getHeight());
            icon.draw(canvas);
        }
    }
}
