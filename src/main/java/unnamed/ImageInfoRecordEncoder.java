/*
 * Encoder that AppComponents.registerFactories registers for ImageInfoRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ImageInfoRecordEncoder implements ValueSink {
    public static final ImageInfoRecordEncoder INSTANCE = new ImageInfoRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ImageInfoRecord.class.cast(value);
    }
}
