/*
 * Wraps a source of a value so that it is asked once: wrap gives a LazySource whose first get\n * asks the source (a Provider gives its value, anything else is the value) and keeps the result.
 */
package unnamed;

public final class CachedProvider implements LazySource {
    private final Object source;
    private volatile Object value;
    private volatile boolean made;

    private CachedProvider(Object source) {
        this.source = source;
    }

    public static LazySource wrap(Object source) {
        return source instanceof CachedProvider ? (CachedProvider) source : new CachedProvider(source);
    }

    @Override
    public Object get() {
        if (!this.made) {
            synchronized (this) {
                if (!this.made) {
                    this.value = this.source instanceof Provider ? ((Provider) this.source).get() : this.source;
                    this.made = true;
                }
            }
        }
        return this.value;
    }
}
