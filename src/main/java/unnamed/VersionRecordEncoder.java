/*
 * Encoder that AppComponents.registerFactories registers for VersionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class VersionRecordEncoder implements ValueSink {
    public static final VersionRecordEncoder INSTANCE = new VersionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VersionRecord.class.cast(value);
    }
}
