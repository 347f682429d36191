/*
 * Encoder that TypedFactory.registerMappings registers for y41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ub1 implements ValueSink {
    public static final ub1 a = new ub1();

    @Override
    public final void accept(Object value, Object context) {
        y41.class.cast(value);
    }
}
