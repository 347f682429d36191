/*
 * Encoder that ServiceRegistry.registerEncoders registers for ValueTriple. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder76 implements ValueSink {
    public static final ProtoEncoder76 INSTANCE = new ProtoEncoder76();

    @Override
    public final void accept(Object value, Object context) {
        ValueTriple.class.cast(value);
    }
}
