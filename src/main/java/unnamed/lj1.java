/*
 * Encoder that TypedFactory.registerMappings registers for a62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class lj1 implements ValueSink {
    public static final lj1 a = new lj1();

    @Override
    public final void accept(Object value, Object context) {
        a62.class.cast(value);
    }
}
