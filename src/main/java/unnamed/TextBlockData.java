/*
 * A recognised text block as the recogniser's parcel gives it: text, box, corner points,
 * language and its raw line items (null when it has none).
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TextBlockData {
    public final String text;
    public final Rect bounds;
    public final List words;
    public final String language;
    public final ArrayList items;

    public TextBlockData(String text, Rect bounds, List words, String language, ArrayList items) {
        this.text = text;
        this.bounds = bounds;
        this.words = words;
        this.language = language;
        this.items = items;
    }
}
