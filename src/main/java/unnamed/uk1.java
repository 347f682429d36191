/*
 * Encoder that TypedFactory.registerMappings registers for e72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class uk1 implements ValueSink {
    public static final uk1 a = new uk1();

    @Override
    public final void accept(Object value, Object context) {
        e72.class.cast(value);
    }
}
