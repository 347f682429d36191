/*
 * A component registered under a class, given by a provider that makes it when first asked.
 */
package unnamed;

public final class ProviderRegistration {
    public final Class type;
    public final Provider provider;

    public ProviderRegistration(Class type, Provider provider) {
        this.type = type;
        this.provider = provider;
    }

    public Object get() {
        return provider.get();
    }
}
