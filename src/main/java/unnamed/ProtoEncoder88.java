/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage88. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder88 implements ValueSink {
    public static final ProtoEncoder88 INSTANCE = new ProtoEncoder88();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage88.class.cast(value);
    }
}
