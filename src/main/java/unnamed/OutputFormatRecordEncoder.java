/*
 * Encoder that AppComponents.registerFactories registers for OutputFormatRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class OutputFormatRecordEncoder implements ValueSink {
    public static final OutputFormatRecordEncoder INSTANCE = new OutputFormatRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OutputFormatRecord.class.cast(value);
    }
}
