/*
 * Encoder that AppComponents.registerFactories registers for TextBlockRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TextBlockRecordEncoder implements ValueSink {
    public static final TextBlockRecordEncoder INSTANCE = new TextBlockRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TextBlockRecord.class.cast(value);
    }
}
