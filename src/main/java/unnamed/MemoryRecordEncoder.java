/*
 * Encoder that AppComponents.registerFactories registers for MemoryRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class MemoryRecordEncoder implements ValueSink {
    public static final MemoryRecordEncoder INSTANCE = new MemoryRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MemoryRecord.class.cast(value);
    }
}
