/*
 * Encoder that AppComponents.registerFactories registers for OrientationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class OrientationRecordEncoder implements ValueSink {
    public static final OrientationRecordEncoder INSTANCE = new OrientationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OrientationRecord.class.cast(value);
    }
}
