/*
 * The paint that checks whether the system font can draw an emoji itself; builderCache is a
 * per-thread StringBuilder the check reuses.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphPaint {
    public static final ThreadLocal builderCache = new ThreadLocal();
    public final TextPaint paint;

    public GlyphPaint() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0F);
    }
}
