/*
 * An insertion-ordered map whose key and value views are the small view classes the merge code
 * casts them to: keySet() is a ValueMapKeys (getSize), values() a MapValuesView (source).
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

public class ValueMap extends LinkedHashMap {
    public ValueMap() {
        super();
    }

    public ValueMap(int capacity) {
        super(capacity);
    }

    @Override
    public Set keySet() {
        return new ValueMapKeys(this);
    }

    @Override
    public Collection values() {
        return new MapValuesView(this);
    }

    /** The map's own key set, which ValueMapKeys reads through. */
    final Set backingKeys() {
        return super.keySet();
    }
}
