/*
 * Encoder that TypedFactory.registerMappings registers for ca2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class an1 implements ValueSink {
    public static final an1 a = new an1();

    @Override
    public final void accept(Object value, Object context) {
        ca2.class.cast(value);
    }
}
