/*
 * Encoder that AppComponents.registerFactories registers for ClientRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ClientRecordEncoder implements ValueSink {
    public static final ClientRecordEncoder INSTANCE = new ClientRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ClientRecord.class.cast(value);
    }
}
