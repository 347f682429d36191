/*
 * Turns a filled map into a read-only one: no entries gives the shared empty map, otherwise an
 * unmodifiable view of the given map in its order.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FrozenMaps {
    private FrozenMaps() {
    }

    public static Map build(Map map) {
        return map.isEmpty() ? EmptyMapHolder.EMPTY : Collections.unmodifiableMap(map);
    }
}
