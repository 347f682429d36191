/*
 * Encoder that ServiceRegistry.registerEncoders registers for RectUtils. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder118 implements ValueSink {
    public static final ProtoEncoder118 INSTANCE = new ProtoEncoder118();

    @Override
    public final void accept(Object value, Object context) {
        RectUtils.class.cast(value);
    }
}
