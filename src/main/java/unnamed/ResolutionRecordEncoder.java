/*
 * Encoder that AppComponents.registerFactories registers for ResolutionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ResolutionRecordEncoder implements ValueSink {
    public static final ResolutionRecordEncoder INSTANCE = new ResolutionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ResolutionRecord.class.cast(value);
    }
}
