/*
 * The map of a generated message's map field: a LinkedHashMap with a mutable flag. A new map is
 * mutable; a frozen one (flag cleared) refuses changes through ensureMutable.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlaggedMap extends LinkedHashMap {
    public boolean isMutable;

    public FlaggedMap() {
        this.isMutable = true;
    }

    public FlaggedMap(Map map) {
        super(map);
        this.isMutable = true;
    }

    // Throws when the map is frozen, before any change is made to it.
    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
