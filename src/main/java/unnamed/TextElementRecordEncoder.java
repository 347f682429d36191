/*
 * Encoder that AppComponents.registerFactories registers for TextElementRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TextElementRecordEncoder implements ValueSink {
    public static final TextElementRecordEncoder INSTANCE = new TextElementRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TextElementRecord.class.cast(value);
    }
}
