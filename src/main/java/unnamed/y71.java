/*
 * Encoder that TypedFactory.registerMappings registers for c11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class y71 implements ValueSink {
    public static final y71 a = new y71();

    @Override
    public final void accept(Object value, Object context) {
        c11.class.cast(value);
    }
}
