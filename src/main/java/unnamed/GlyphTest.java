/*
 * Asks a paint whether its font can draw a text as one glyph (an emoji sequence, say).
 */
package unnamed;

import android.graphics.Paint;

public final class GlyphTest {
    private GlyphTest() {
    }

    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
