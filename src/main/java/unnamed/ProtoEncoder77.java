/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage77. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder77 implements ValueSink {
    public static final ProtoEncoder77 INSTANCE = new ProtoEncoder77();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage77.class.cast(value);
    }
}
