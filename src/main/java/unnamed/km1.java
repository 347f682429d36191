/*
 * Encoder that TypedFactory.registerMappings registers for w92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class km1 implements ValueSink {
    public static final km1 a = new km1();

    @Override
    public final void accept(Object value, Object context) {
        w92.class.cast(value);
    }
}
