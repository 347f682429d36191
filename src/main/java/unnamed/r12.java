/*
 * Encoder that TypedFactory.registerMappings registers for bl2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class r12 implements ValueSink {
    public static final r12 a = new r12();

    @Override
    public final void accept(Object value, Object context) {
        bl2.class.cast(value);
    }
}
