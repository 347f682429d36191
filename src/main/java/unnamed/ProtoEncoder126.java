/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage126. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder126 implements ValueSink {
    public static final ProtoEncoder126 INSTANCE = new ProtoEncoder126();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage126.class.cast(value);
    }
}
