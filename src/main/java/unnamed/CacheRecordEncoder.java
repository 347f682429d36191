/*
 * Encoder that AppComponents.registerFactories registers for CacheRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CacheRecordEncoder implements ValueSink {
    public static final CacheRecordEncoder INSTANCE = new CacheRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CacheRecord.class.cast(value);
    }
}
