/*
 * Encoder that TypedFactory.registerMappings registers for i41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ab1 implements ValueSink {
    public static final ab1 a = new ab1();

    @Override
    public final void accept(Object value, Object context) {
        i41.class.cast(value);
    }
}
