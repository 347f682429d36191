/*
 * Encoder that TypedFactory.registerMappings registers for j61. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ed1 implements ValueSink {
    public static final ed1 a = new ed1();

    @Override
    public final void accept(Object value, Object context) {
        j61.class.cast(value);
    }
}
