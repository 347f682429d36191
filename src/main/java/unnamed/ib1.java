/*
 * Encoder that TypedFactory.registerMappings registers for q41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ib1 implements ValueSink {
    public static final ib1 a = new ib1();

    @Override
    public final void accept(Object value, Object context) {
        q41.class.cast(value);
    }
}
