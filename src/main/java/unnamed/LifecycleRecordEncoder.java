/*
 * Encoder that AppComponents.registerFactories registers for LifecycleRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LifecycleRecordEncoder implements ValueSink {
    public static final LifecycleRecordEncoder INSTANCE = new LifecycleRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LifecycleRecord.class.cast(value);
    }
}
