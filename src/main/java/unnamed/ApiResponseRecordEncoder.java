/*
 * Encoder that AppComponents.registerFactories registers for ApiResponseRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ApiResponseRecordEncoder implements ValueSink {
    public static final ApiResponseRecordEncoder INSTANCE = new ApiResponseRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ApiResponseRecord.class.cast(value);
    }
}
