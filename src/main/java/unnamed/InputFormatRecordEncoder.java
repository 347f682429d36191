/*
 * Encoder that AppComponents.registerFactories registers for InputFormatRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class InputFormatRecordEncoder implements ValueSink {
    public static final InputFormatRecordEncoder INSTANCE = new InputFormatRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        InputFormatRecord.class.cast(value);
    }
}
