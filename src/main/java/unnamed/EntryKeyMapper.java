/*
 * Orders and maps of the reading and import code, one class for several small comparators and a
 * mapper; the kind picks one. As comparators: 1 dictionary parts by part number; 3 pieces
 * (text, box) of a line from left to right; 4 indexed plates in reading order (top, then left);
 * 5 merged blocks back in the order of their first line. As a mapper: 7 a map entry to a fixed
 * copy of itself (key and value as they are now).
 */
package unnamed;

import android.graphics.Rect;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Map;

public final class EntryKeyMapper implements Comparator, ActionFunction {
    public final byte kind;

    public EntryKeyMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return Integer.compare(((AttestationRequest) a).partIndex, ((AttestationRequest) b).partIndex);
            case 3:
                return Integer.compare(((Rect) ((Pair) a).second).left, ((Rect) ((Pair) b).second).left);
            case 4: {
                Rect first = ((Entry) ((IndexedItem) a).value).bounds;
                Rect second = ((Entry) ((IndexedItem) b).value).bounds;
                int byTop = Integer.compare(first.top, second.top);
                return byTop != 0 ? byTop : Integer.compare(first.left, second.left);
            }
            default:
                return Integer.compare(((MergedBlock) a).index, ((MergedBlock) b).index);
        }
    }

    @Override
    public final Object invoke(Object value) {
        Map.Entry entry = (Map.Entry) value;
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }
}
