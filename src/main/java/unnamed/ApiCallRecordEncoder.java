/*
 * Encoder that AppComponents.registerFactories registers for ApiCallRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ApiCallRecordEncoder implements ValueSink {
    public static final ApiCallRecordEncoder INSTANCE = new ApiCallRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ApiCallRecord.class.cast(value);
    }
}
