/*
 * Encoder that TypedFactory.registerMappings registers for h52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class bi1 implements ValueSink {
    public static final bi1 a = new bi1();

    @Override
    public final void accept(Object value, Object context) {
        h52.class.cast(value);
    }
}
