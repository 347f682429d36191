/*
 * Encoder that TypedFactory.registerMappings registers for c31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class q91 implements ValueSink {
    public static final q91 a = new q91();

    @Override
    public final void accept(Object value, Object context) {
        c31.class.cast(value);
    }
}
