/*
 * Encoder that AppComponents.registerFactories registers for AccelerationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class AccelerationRecordEncoder implements ValueSink {
    public static final AccelerationRecordEncoder INSTANCE = new AccelerationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AccelerationRecord.class.cast(value);
    }
}
