/*
 * Encoder that AppComponents.registerFactories registers for ShutdownRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ShutdownRecordEncoder implements ValueSink {
    public static final ShutdownRecordEncoder INSTANCE = new ShutdownRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ShutdownRecord.class.cast(value);
    }
}
