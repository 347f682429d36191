/*
 * Encoder that AppComponents.registerFactories registers for PoseRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PoseRecordEncoder implements ValueSink {
    public static final PoseRecordEncoder INSTANCE = new PoseRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PoseRecord.class.cast(value);
    }
}
