/*
 * Encoder that AppComponents.registerFactories registers for ErrorRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ErrorRecordEncoder implements ValueSink {
    public static final ErrorRecordEncoder INSTANCE = new ErrorRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ErrorRecord.class.cast(value);
    }
}
