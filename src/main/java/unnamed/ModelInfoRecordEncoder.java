/*
 * Encoder that AppComponents.registerFactories registers for ModelInfoRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ModelInfoRecordEncoder implements ValueSink {
    public static final ModelInfoRecordEncoder INSTANCE = new ModelInfoRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ModelInfoRecord.class.cast(value);
    }
}
