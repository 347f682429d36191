/*
 * Encoder that TypedFactory.registerMappings registers for ai2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ux1 implements ValueSink {
    public static final ux1 a = new ux1();

    @Override
    public final void accept(Object value, Object context) {
        ai2.class.cast(value);
    }
}
