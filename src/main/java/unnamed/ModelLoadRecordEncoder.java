/*
 * Encoder that AppComponents.registerFactories registers for ModelLoadRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ModelLoadRecordEncoder implements ValueSink {
    public static final ModelLoadRecordEncoder INSTANCE = new ModelLoadRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ModelLoadRecord.class.cast(value);
    }
}
