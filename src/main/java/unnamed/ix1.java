/*
 * Encoder that TypedFactory.registerMappings registers for rh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ix1 implements ValueSink {
    public static final ix1 a = new ix1();

    @Override
    public final void accept(Object value, Object context) {
        rh2.class.cast(value);
    }
}
