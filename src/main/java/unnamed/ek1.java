/*
 * Encoder that TypedFactory.registerMappings registers for q62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ek1 implements ValueSink {
    public static final ek1 a = new ek1();

    @Override
    public final void accept(Object value, Object context) {
        q62.class.cast(value);
    }
}
