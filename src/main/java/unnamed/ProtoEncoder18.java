/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage18. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder18 implements ValueSink {
    public static final ProtoEncoder18 INSTANCE = new ProtoEncoder18();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage18.class.cast(value);
    }
}
