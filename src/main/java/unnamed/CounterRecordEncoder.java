/*
 * Encoder that AppComponents.registerFactories registers for CounterRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CounterRecordEncoder implements ValueSink {
    public static final CounterRecordEncoder INSTANCE = new CounterRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CounterRecord.class.cast(value);
    }
}
