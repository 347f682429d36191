/*
 * Encoder that AppComponents.registerFactories registers for RemoteModelRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class RemoteModelRecordEncoder implements ValueSink {
    public static final RemoteModelRecordEncoder INSTANCE = new RemoteModelRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RemoteModelRecord.class.cast(value);
    }
}
