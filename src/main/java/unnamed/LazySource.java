/*
 * A provider whose value is made once, on the first get (CachedProvider).
 */
package unnamed;

public interface LazySource extends Provider {
}
