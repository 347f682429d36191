/*
 * Encoder that AppComponents.registerFactories registers for LanguageRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LanguageRecordEncoder implements ValueSink {
    public static final LanguageRecordEncoder INSTANCE = new LanguageRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LanguageRecord.class.cast(value);
    }
}
