/*
 * Encoder that TypedFactory.registerMappings registers for p82. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sl1 implements ValueSink {
    public static final sl1 a = new sl1();

    @Override
    public final void accept(Object value, Object context) {
        p82.class.cast(value);
    }
}
