/*
 * Encoder that AppComponents.registerFactories registers for NetworkRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class NetworkRecordEncoder implements ValueSink {
    public static final NetworkRecordEncoder INSTANCE = new NetworkRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NetworkRecord.class.cast(value);
    }
}
