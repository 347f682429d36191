/*
 * Encoder that TypedFactory.registerMappings registers for rk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sm1 implements ValueSink {
    public static final sm1 a = new sm1();

    @Override
    public final void accept(Object value, Object context) {
        rk2.class.cast(value);
    }
}
