/*
 * Encoder that AppComponents.registerFactories registers for RotationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class RotationRecordEncoder implements ValueSink {
    public static final RotationRecordEncoder INSTANCE = new RotationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RotationRecord.class.cast(value);
    }
}
