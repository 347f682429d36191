/*
 * Encoder that AppComponents.registerFactories registers for DisplayRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DisplayRecordEncoder implements ValueSink {
    public static final DisplayRecordEncoder INSTANCE = new DisplayRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DisplayRecord.class.cast(value);
    }
}
