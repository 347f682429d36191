/*
 * Encoder that TypedFactory.registerMappings registers for se2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class it1 implements ValueSink {
    public static final it1 a = new it1();

    @Override
    public final void accept(Object value, Object context) {
        se2.class.cast(value);
    }
}
