/*
 * The cache backend component that TypedFactory kind 11 passes to a new KeyedCache as its
 * configuration.
 */
package unnamed;

public interface CacheBackend extends CacheConfig {
}
