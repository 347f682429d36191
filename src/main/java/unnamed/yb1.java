/*
 * Encoder that TypedFactory.registerMappings registers for k51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yb1 implements ValueSink {
    public static final yb1 a = new yb1();

    @Override
    public final void accept(Object value, Object context) {
        k51.class.cast(value);
    }
}
