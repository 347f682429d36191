/*
 * Encoder that AppComponents.registerFactories registers for TextLineRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TextLineRecordEncoder implements ValueSink {
    public static final TextLineRecordEncoder INSTANCE = new TextLineRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TextLineRecord.class.cast(value);
    }
}
