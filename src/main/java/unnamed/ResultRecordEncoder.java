/*
 * Encoder that AppComponents.registerFactories registers for ResultRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ResultRecordEncoder implements ValueSink {
    public static final ResultRecordEncoder INSTANCE = new ResultRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ResultRecord.class.cast(value);
    }
}
