/*
 * Encoder that AppComponents.registerFactories registers for ModelUpdateRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ModelUpdateRecordEncoder implements ValueSink {
    public static final ModelUpdateRecordEncoder INSTANCE = new ModelUpdateRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ModelUpdateRecord.class.cast(value);
    }
}
