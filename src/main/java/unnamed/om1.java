/*
 * Encoder that TypedFactory.registerMappings registers for pk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class om1 implements ValueSink {
    public static final om1 a = new om1();

    @Override
    public final void accept(Object value, Object context) {
        pk2.class.cast(value);
    }
}
