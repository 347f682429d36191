/*
 * Something that shows text and takes a typeface once it has loaded.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
