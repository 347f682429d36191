/*
 * Encoder that TypedFactory.registerMappings registers for j01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class q61 implements ValueSink {
    public static final q61 a = new q61();

    @Override
    public final void accept(Object value, Object context) {
        j01.class.cast(value);
    }
}
