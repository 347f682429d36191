/*
 * Encoder that TypedFactory.registerMappings registers for dc2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class pp1 implements ValueSink {
    public static final pp1 a = new pp1();

    @Override
    public final void accept(Object value, Object context) {
        dc2.class.cast(value);
    }
}
