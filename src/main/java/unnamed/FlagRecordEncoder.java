/*
 * Encoder that AppComponents.registerFactories registers for FlagRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class FlagRecordEncoder implements ValueSink {
    public static final FlagRecordEncoder INSTANCE = new FlagRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FlagRecord.class.cast(value);
    }
}
