/*
 * Encoder that AppComponents.registerFactories registers for TranslatorOptionsRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TranslatorOptionsRecordEncoder implements ValueSink {
    public static final TranslatorOptionsRecordEncoder INSTANCE = new TranslatorOptionsRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TranslatorOptionsRecord.class.cast(value);
    }
}
