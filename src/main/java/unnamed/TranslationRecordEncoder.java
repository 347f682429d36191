/*
 * Encoder that AppComponents.registerFactories registers for TranslationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TranslationRecordEncoder implements ValueSink {
    public static final TranslationRecordEncoder INSTANCE = new TranslationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TranslationRecord.class.cast(value);
    }
}
