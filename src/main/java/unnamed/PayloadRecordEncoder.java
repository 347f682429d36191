/*
 * Encoder that AppComponents.registerFactories registers for PayloadRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PayloadRecordEncoder implements ValueSink {
    public static final PayloadRecordEncoder INSTANCE = new PayloadRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PayloadRecord.class.cast(value);
    }
}
