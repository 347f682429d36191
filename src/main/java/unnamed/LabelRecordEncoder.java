/*
 * Encoder that AppComponents.registerFactories registers for LabelRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LabelRecordEncoder implements ValueSink {
    public static final LabelRecordEncoder INSTANCE = new LabelRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LabelRecord.class.cast(value);
    }
}
