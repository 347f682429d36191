/*
 * Encoder that AppComponents.registerFactories registers for ObjectRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ObjectRecordEncoder implements ValueSink {
    public static final ObjectRecordEncoder INSTANCE = new ObjectRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ObjectRecord.class.cast(value);
    }
}
