/*
 * Encoder that TypedFactory.registerMappings registers for hh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ow1 implements ValueSink {
    public static final ow1 a = new ow1();

    @Override
    public final void accept(Object value, Object context) {
        hh2.class.cast(value);
    }
}
