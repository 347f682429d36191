/*
 * Encoder that TypedFactory.registerMappings registers for qh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ex1 implements ValueSink {
    public static final ex1 a = new ex1();

    @Override
    public final void accept(Object value, Object context) {
        qh2.class.cast(value);
    }
}
