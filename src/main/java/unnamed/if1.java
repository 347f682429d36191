/*
 * Encoder that TypedFactory.registerMappings registers for h32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class if1 implements ValueSink {
    public static final if1 a = new if1();

    @Override
    public final void accept(Object value, Object context) {
        h32.class.cast(value);
    }
}
