/*
 * An insertion-ordered map that is filled once and then frozen by FrozenMaps.build; created with
 * the expected number of entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SizedMapBuilder extends LinkedHashMap<Object, Object> {
    public SizedMapBuilder(int expectedSize) {
        super(Math.max(16, (int) (expectedSize / 0.75f) + 1));
    }
}
