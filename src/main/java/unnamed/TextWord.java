/*
 * The common part of a recognised text item (block, line or element): its text, bounding box,
 * corner points and recognised language.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public class TextWord {
    public final String text;
    public final Rect bounds;
    public final List words;
    public final String language;

    public TextWord(String text, Rect bounds, List words, String language) {
        this.text = text;
        this.bounds = bounds;
        this.words = words;
        this.language = language;
    }

    public final String text() {
        return text;
    }
}
