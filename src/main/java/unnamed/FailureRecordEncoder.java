/*
 * Encoder that AppComponents.registerFactories registers for FailureRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class FailureRecordEncoder implements ValueSink {
    public static final FailureRecordEncoder INSTANCE = new FailureRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FailureRecord.class.cast(value);
    }
}
