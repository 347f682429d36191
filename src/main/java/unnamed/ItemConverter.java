/*
 * Turns the raw items of a recognised text block into the block's item list, each item passed
 * through the converter's toInfo, in the same order. The list is read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemConverter {
    private ItemConverter() {
    }

    public static List convert(List items, ServiceRegistry converter) {
        ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            out.add(converter.toInfo(item));
        }
        return Collections.unmodifiableList(out);
    }
}
