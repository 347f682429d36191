/*
 * Key view of a ValueMap: a live set of its keys; removing a key removes its entry.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ValueMapKeys extends AbstractSet {
    public final ValueMap source;

    public ValueMapKeys(ValueMap source) {
        this.source = source;
    }

    public final int getSize() {
        return this.source.size();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object key) {
        return this.source.containsKey(key);
    }

    @Override
    public final Iterator iterator() {
        return this.source.backingKeys().iterator();
    }
}
