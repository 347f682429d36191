/*
 * Encoder that AppComponents.registerFactories registers for ConditionsRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ConditionsRecordEncoder implements ValueSink {
    public static final ConditionsRecordEncoder INSTANCE = new ConditionsRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ConditionsRecord.class.cast(value);
    }
}
