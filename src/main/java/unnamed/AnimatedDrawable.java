/*
 * Base drawable that leaves painting to subclasses through drawContent, fixes its own opacity and
 * color filter handling, and turns frame-time updates into redraw requests. Callers store a time
 * with setFrameTime, and the host then calls draw, which forwards to drawContent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public static final int DEFAULT_FLAG = 0;
    public long frameTime;
    public final boolean enabled = true;
    public int alpha = 255;

    public abstract void drawContent(Canvas canvas);

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A null canvas throws NullPointerException before any subclass code runs.
     */
    @Override
    public final void draw(Canvas canvas) {
        if (canvas != null) {
            drawContent(canvas);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * -3 is the value of PixelFormat.TRANSLUCENT, so the drawable is reported as possibly having
     * transparent pixels.
     */
    @Override
    public final int getOpacity() {
        return -3;
    }

    /**
     * Color filters are ignored; concrete subclasses still have to implement setAlpha, which
     * Drawable leaves abstract.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Because enabled is final and true, every call both stores the time and requests a redraw.
     */
    public final void setFrameTime(long l) {
        this.frameTime = l;
        if (isEnabled()) {
            invalidateSelf();
        }
    }
}
