/*
 * Encoder that AppComponents.registerFactories registers for ModelValidationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ModelValidationRecordEncoder implements ValueSink {
    public static final ModelValidationRecordEncoder INSTANCE = new ModelValidationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ModelValidationRecord.class.cast(value);
    }
}
