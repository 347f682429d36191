/*
 * Encoder that TypedFactory.registerMappings registers for x12. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class id1 implements ValueSink {
    public static final id1 a = new id1();

    @Override
    public final void accept(Object value, Object context) {
        x12.class.cast(value);
    }
}
