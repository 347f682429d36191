/*
 * Encoder that TypedFactory.registerMappings registers for w51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sc1 implements ValueSink {
    public static final sc1 a = new sc1();

    @Override
    public final void accept(Object value, Object context) {
        w51.class.cast(value);
    }
}
