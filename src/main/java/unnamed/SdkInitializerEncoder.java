/*
 * Encoder that AppComponents.registerFactories registers for SdkInitializer. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class SdkInitializerEncoder implements ValueSink {
    public static final SdkInitializerEncoder INSTANCE = new SdkInitializerEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SdkInitializer.class.cast(value);
    }
}
