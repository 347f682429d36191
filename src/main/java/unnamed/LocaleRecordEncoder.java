/*
 * Encoder that AppComponents.registerFactories registers for LocaleRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LocaleRecordEncoder implements ValueSink {
    public static final LocaleRecordEncoder INSTANCE = new LocaleRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LocaleRecord.class.cast(value);
    }
}
