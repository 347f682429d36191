/*
 * Encoder that AppComponents.registerFactories registers for ConsentRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ConsentRecordEncoder implements ValueSink {
    public static final ConsentRecordEncoder INSTANCE = new ConsentRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ConsentRecord.class.cast(value);
    }
}
