/*
 * Encoder that AppComponents.registerFactories registers for AppInfoRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class AppInfoRecordEncoder implements ValueSink {
    public static final AppInfoRecordEncoder INSTANCE = new AppInfoRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AppInfoRecord.class.cast(value);
    }
}
