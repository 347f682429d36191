/*
 * Encoder that TypedFactory.registerMappings registers for c72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qk1 implements ValueSink {
    public static final qk1 a = new qk1();

    @Override
    public final void accept(Object value, Object context) {
        c72.class.cast(value);
    }
}
