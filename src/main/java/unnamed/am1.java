/*
 * Encoder that TypedFactory.registerMappings registers for q92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class am1 implements ValueSink {
    public static final am1 a = new am1();

    @Override
    public final void accept(Object value, Object context) {
        q92.class.cast(value);
    }
}
