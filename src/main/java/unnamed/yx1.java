/*
 * Encoder that TypedFactory.registerMappings registers for fi2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yx1 implements ValueSink {
    public static final yx1 a = new yx1();

    @Override
    public final void accept(Object value, Object context) {
        fi2.class.cast(value);
    }
}
