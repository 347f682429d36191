/*
 * A provider registered under a key class: get() hands on to the provider it wraps.
 */
package unnamed;

public final class TypedProvider implements SourceType {
    public final Class key;
    public final Provider provider;

    public TypedProvider(Class key, Provider provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
