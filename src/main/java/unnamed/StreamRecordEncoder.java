/*
 * Encoder that AppComponents.registerFactories registers for StreamRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class StreamRecordEncoder implements ValueSink {
    public static final StreamRecordEncoder INSTANCE = new StreamRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        StreamRecord.class.cast(value);
    }
}
