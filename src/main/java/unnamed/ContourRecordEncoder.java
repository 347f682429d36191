/*
 * Encoder that AppComponents.registerFactories registers for ContourRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ContourRecordEncoder implements ValueSink {
    public static final ContourRecordEncoder INSTANCE = new ContourRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ContourRecord.class.cast(value);
    }
}
