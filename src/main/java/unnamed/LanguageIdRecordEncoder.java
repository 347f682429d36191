/*
 * Encoder that AppComponents.registerFactories registers for LanguageIdRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LanguageIdRecordEncoder implements ValueSink {
    public static final LanguageIdRecordEncoder INSTANCE = new LanguageIdRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LanguageIdRecord.class.cast(value);
    }
}
