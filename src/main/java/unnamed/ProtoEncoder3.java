/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage3. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder3 implements ValueSink {
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage3.class.cast(value);
    }
}
