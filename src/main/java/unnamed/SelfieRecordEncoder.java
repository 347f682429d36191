/*
 * Encoder that AppComponents.registerFactories registers for SelfieRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SelfieRecordEncoder implements ValueSink {
    public static final SelfieRecordEncoder INSTANCE = new SelfieRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SelfieRecord.class.cast(value);
    }
}
