/*
 * Encoder that TypedFactory.registerMappings registers for b22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ud1 implements ValueSink {
    public static final ud1 a = new ud1();

    @Override
    public final void accept(Object value, Object context) {
        b22.class.cast(value);
    }
}
