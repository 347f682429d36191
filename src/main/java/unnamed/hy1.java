/*
 * Encoder that TypedFactory.registerMappings registers for tk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hy1 implements ValueSink {
    public static final hy1 a = new hy1();

    @Override
    public final void accept(Object value, Object context) {
        tk2.class.cast(value);
    }
}
