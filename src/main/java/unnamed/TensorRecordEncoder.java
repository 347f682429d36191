/*
 * Encoder that AppComponents.registerFactories registers for TensorRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TensorRecordEncoder implements ValueSink {
    public static final TensorRecordEncoder INSTANCE = new TensorRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TensorRecord.class.cast(value);
    }
}
