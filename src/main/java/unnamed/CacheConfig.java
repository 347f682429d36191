/*
 * What a KeyedCache is configured with besides its source.
 */
package unnamed;

public interface CacheConfig {
}
