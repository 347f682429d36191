/*
 * Encoder that AppComponents.registerFactories registers for BoundingBoxRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BoundingBoxRecordEncoder implements ValueSink {
    public static final BoundingBoxRecordEncoder INSTANCE = new BoundingBoxRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BoundingBoxRecord.class.cast(value);
    }
}
