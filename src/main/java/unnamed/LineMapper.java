/*
 * Orders line indices for batched recognition by the aspect ratio (width / height) of their boxes,
 * so lines of similar length share a batch and little padding is wasted.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;
import java.util.List;

public final class LineMapper implements Comparator {
    public final OcrEngine engine;
    public final List rects;

    public LineMapper(OcrEngine engine, List rects) {
        this.engine = engine;
        this.rects = rects;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Float.compare(ratio(((Number) a).intValue()), ratio(((Number) b).intValue()));
    }

    private float ratio(int index) {
        Rect rect = (Rect) rects.get(index);
        return rect.width() / (float) Math.max(1, rect.height());
    }
}
