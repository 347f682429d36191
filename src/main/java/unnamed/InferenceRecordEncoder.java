/*
 * Encoder that AppComponents.registerFactories registers for InferenceRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class InferenceRecordEncoder implements ValueSink {
    public static final InferenceRecordEncoder INSTANCE = new InferenceRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        InferenceRecord.class.cast(value);
    }
}
