/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage142. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder142 implements ValueSink {
    public static final ProtoEncoder142 INSTANCE = new ProtoEncoder142();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage142.class.cast(value);
    }
}
