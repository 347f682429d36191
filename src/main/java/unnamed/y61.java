/*
 * Encoder that TypedFactory.registerMappings registers for r01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class y61 implements ValueSink {
    public static final y61 a = new y61();

    @Override
    public final void accept(Object value, Object context) {
        r01.class.cast(value);
    }
}
