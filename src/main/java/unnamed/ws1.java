/*
 * Encoder that TypedFactory.registerMappings registers for le2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ws1 implements ValueSink {
    public static final ws1 a = new ws1();

    @Override
    public final void accept(Object value, Object context) {
        le2.class.cast(value);
    }
}
