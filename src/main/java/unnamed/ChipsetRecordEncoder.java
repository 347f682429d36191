/*
 * Encoder that AppComponents.registerFactories registers for ChipsetRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ChipsetRecordEncoder implements ValueSink {
    public static final ChipsetRecordEncoder INSTANCE = new ChipsetRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ChipsetRecord.class.cast(value);
    }
}
