/*
 * The sample on the buttons screen: the floating button as it will look, with the chosen icon,
 * size and transparency, on a striped strip that stands for the app below it. refresh() reads the
 * settings again; the screen's animation loop advances the icon through getIcon().
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class ButtonSampleView extends View {
    private final Activity activity;
    private final Paint stripePaint = new Paint();
    private AnimatedDrawable icon;
    private int sizePx;

    public ButtonSampleView(Activity activity) {
        super(activity);
        this.activity = activity;
        refresh();
    }

    public AnimatedDrawable getIcon() {
        return icon;
    }

    public void refresh() {
        float density = getResources().getDisplayMetrics().density;
        sizePx = (int) (ButtonIconSettings.getButtonSize(activity) * density);
        AnimatedDrawable next = ButtonIconSettings.createIconDrawable(activity, ButtonIconSettings.getButtonIcon(activity));
        if (icon != null) {
            next.setFrameTime(icon.frameTime);
        }
        next.setAlpha(ButtonIconSettings.getButtonAlpha(activity));
        next.setCallback(this);
        icon = next;
        requestLayout();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == icon || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = sizePx + (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float stripe = 12 * getResources().getDisplayMetrics().density;
        // Alternating grey stripes, so the button's transparency shows.
        for (int i = 0; i * stripe < height; i++) {
            stripePaint.setColor(i % 2 == 0 ? 0xFFB0B4BC : 0xFF6E7380);
            canvas.drawRect(0, i * stripe, width, Math.min(height, (i + 1) * stripe), stripePaint);
        }
        AnimatedDrawable drawable = icon;
        if (drawable != null) {
            int left = (width - sizePx) / 2;
            int top = (height - sizePx) / 2;
            drawable.setBounds(left, top, left + sizePx, top + sizePx);
            drawable.draw(canvas);
        }
    }
}
