/*
 * Encoder that AppComponents.registerFactories registers for ModelDeleteRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ModelDeleteRecordEncoder implements ValueSink {
    public static final ModelDeleteRecordEncoder INSTANCE = new ModelDeleteRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ModelDeleteRecord.class.cast(value);
    }
}
