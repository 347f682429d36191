/*
 * A line being built while EngineService merges neighbouring boxes: the joined text, the union of
 * their boxes, the box of the last piece added (the next one must sit beside it) and the index of
 * the first block it came from.
 */
package unnamed;

import android.graphics.Rect;

public final class MergedBlock {
    public String text;
    public final Rect bounds;
    public Rect last;
    public final int index;

    public MergedBlock(String text, Rect bounds, Rect last, int index) {
        this.text = text;
        this.bounds = bounds;
        this.last = last;
        this.index = index;
    }
}
