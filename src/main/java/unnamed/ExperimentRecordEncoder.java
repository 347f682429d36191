/*
 * Encoder that AppComponents.registerFactories registers for ExperimentRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ExperimentRecordEncoder implements ValueSink {
    public static final ExperimentRecordEncoder INSTANCE = new ExperimentRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ExperimentRecord.class.cast(value);
    }
}
