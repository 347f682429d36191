/*
 * Encoder that AppComponents.registerFactories registers for AggregateRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class AggregateRecordEncoder implements ValueSink {
    public static final AggregateRecordEncoder INSTANCE = new AggregateRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AggregateRecord.class.cast(value);
    }
}
