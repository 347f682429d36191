/*
 * Encoder that AppComponents.registerFactories registers for ShapeRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ShapeRecordEncoder implements ValueSink {
    public static final ShapeRecordEncoder INSTANCE = new ShapeRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ShapeRecord.class.cast(value);
    }
}
