/*
 * Resolves instances by class through subclass-supplied providers, unwrapping each provider's
 * value.
 */
package unnamed;

import java.util.Set;

public abstract class ProviderRegistry {
    public abstract SourceType getProvider(Class cls);

    public abstract SourceType getSetProvider(Class cls);

    /**
     * Returns null when no provider exists; getSet does not check, so its provider must exist.
     */
    public Object get(Class cls) {
        SourceType provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public Set getSet(Class cls) {
        return (Set) getSetProvider(cls).get();
    }
}
