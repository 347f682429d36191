/*
 * Encoder that AppComponents.registerFactories registers for ProviderRegistry. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProviderRegistryEncoder implements ValueSink {
    public static final ProviderRegistryEncoder INSTANCE = new ProviderRegistryEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ProviderRegistry.class.cast(value);
    }
}
