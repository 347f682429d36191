/*
 * Encoder that AppComponents.registerFactories registers for DelegateRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DelegateRecordEncoder implements ValueSink {
    public static final DelegateRecordEncoder INSTANCE = new DelegateRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DelegateRecord.class.cast(value);
    }
}
