/*
 * Encoder that TypedFactory.registerMappings registers for d62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class pj1 implements ValueSink {
    public static final pj1 a = new pj1();

    @Override
    public final void accept(Object value, Object context) {
        d62.class.cast(value);
    }
}
