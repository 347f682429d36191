/*
 * Encoder that AppComponents.registerFactories registers for ThreadRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ThreadRecordEncoder implements ValueSink {
    public static final ThreadRecordEncoder INSTANCE = new ThreadRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ThreadRecord.class.cast(value);
    }
}
