/*
 * Encoder that TypedFactory.registerMappings registers for fj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class xz1 implements ValueSink {
    public static final xz1 a = new xz1();

    @Override
    public final void accept(Object value, Object context) {
        fj2.class.cast(value);
    }
}
