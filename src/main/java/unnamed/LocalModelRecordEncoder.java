/*
 * Encoder that AppComponents.registerFactories registers for LocalModelRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LocalModelRecordEncoder implements ValueSink {
    public static final LocalModelRecordEncoder INSTANCE = new LocalModelRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LocalModelRecord.class.cast(value);
    }
}
