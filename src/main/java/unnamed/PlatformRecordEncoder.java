/*
 * Encoder that AppComponents.registerFactories registers for PlatformRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PlatformRecordEncoder implements ValueSink {
    public static final PlatformRecordEncoder INSTANCE = new PlatformRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PlatformRecord.class.cast(value);
    }
}
