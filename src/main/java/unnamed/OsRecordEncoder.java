/*
 * Encoder that AppComponents.registerFactories registers for OsRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class OsRecordEncoder implements ValueSink {
    public static final OsRecordEncoder INSTANCE = new OsRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OsRecord.class.cast(value);
    }
}
