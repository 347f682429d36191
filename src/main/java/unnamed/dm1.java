/*
 * Encoder that TypedFactory.registerMappings registers for l92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dm1 implements ValueSink {
    public static final dm1 a = new dm1();

    @Override
    public final void accept(Object value, Object context) {
        l92.class.cast(value);
    }
}
