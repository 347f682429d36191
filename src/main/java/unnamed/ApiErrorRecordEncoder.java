/*
 * Encoder that AppComponents.registerFactories registers for ApiErrorRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ApiErrorRecordEncoder implements ValueSink {
    public static final ApiErrorRecordEncoder INSTANCE = new ApiErrorRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ApiErrorRecord.class.cast(value);
    }
}
