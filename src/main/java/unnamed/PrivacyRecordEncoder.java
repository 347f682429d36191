/*
 * Encoder that AppComponents.registerFactories registers for PrivacyRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PrivacyRecordEncoder implements ValueSink {
    public static final PrivacyRecordEncoder INSTANCE = new PrivacyRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PrivacyRecord.class.cast(value);
    }
}
