/*
 * A fixed key/value pair handed out by a multimap's entry view: the key and the live collection of
 * its values.
 */
package unnamed;

import java.util.AbstractMap;

public final class KeyValueEntry extends AbstractMap.SimpleImmutableEntry {
    public KeyValueEntry(Object key, Object value) {
        super(key, value);
    }
}
