/*
 * Builds a Typeface from the font files that font providers answered with: the first file that
 * opens and parses, in the given style (0 = regular).
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceFactory() {
    }

    public final Typeface createTypeface(Context context, FontResponse[] fonts, int style) {
        for (FontResponse font : fonts) {
            if (font == null || font.statusCode != 0 || font.fileName == null) {
                continue;
            }
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.fileName, "r")) {
                if (pfd == null) {
                    continue;
                }
                Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor()).build();
                if (typeface != null) {
                    return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
                }
            } catch (Exception ignored) {
                // Try the next file.
            }
        }
        return null;
    }
}
