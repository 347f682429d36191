/*
 * Encoder that TypedFactory.registerMappings registers for ji2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class uy1 implements ValueSink {
    public static final uy1 a = new uy1();

    @Override
    public final void accept(Object value, Object context) {
        ji2.class.cast(value);
    }
}
