/*
 * Pairs a ModelTarget source and a CacheConfig, both fixed at construction, with a HashMap of
 * entries that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedCache {
    public final ModelTarget source;
    public final CacheConfig config;
    public final HashMap entries;

    public KeyedCache(ModelTarget source, CacheConfig config) {
        this.source = source;
        this.config = config;
        this.entries = new HashMap();
    }
}
