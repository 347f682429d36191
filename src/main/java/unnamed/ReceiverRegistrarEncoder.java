/*
 * Encoder that AppComponents.registerFactories registers for ReceiverRegistrar. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ReceiverRegistrarEncoder implements ValueSink {
    public static final ReceiverRegistrarEncoder INSTANCE = new ReceiverRegistrarEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ReceiverRegistrar.class.cast(value);
    }
}
