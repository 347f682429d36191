/*
 * A component made with a provider of its service, so that the service is resolved when it is
 * first needed.
 */
package unnamed;

public final class ProvidedServiceHolder {
    public final Object provider;

    public ProvidedServiceHolder(Object provider) {
        this.provider = provider;
    }
}
