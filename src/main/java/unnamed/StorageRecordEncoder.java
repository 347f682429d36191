/*
 * Encoder that AppComponents.registerFactories registers for StorageRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class StorageRecordEncoder implements ValueSink {
    public static final StorageRecordEncoder INSTANCE = new StorageRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        StorageRecord.class.cast(value);
    }
}
