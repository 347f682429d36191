/*
 * The smallest recognized text unit (a word or symbol) of the fast reader: text, box, corner points
 * and language (TextWord), with the recognizer's confidence and any child units.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class TextElement extends TextWord {
    public final float confidence;
    public final List children;

    public TextElement(String text, Rect bounds, List points, String language, List children) {
        super(text, bounds, points, language);
        this.confidence = 0.0f;
        this.children = children;
    }

    // From corner points alone: the box is the smallest one around them.
    public TextElement(String text, List points, float confidence, String language) {
        super(text, boundsOf(points), points, language);
        this.confidence = confidence;
        this.children = java.util.Collections.emptyList();
    }

    static Rect boundsOf(List points) {
        if (points == null || points.isEmpty()) {
            return new Rect();
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Object item : points) {
            android.graphics.Point point = (android.graphics.Point) item;
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
