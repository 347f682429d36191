/*
 * Encoder that TypedFactory.registerMappings registers for zd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gs1 implements ValueSink {
    public static final gs1 a = new gs1();

    @Override
    public final void accept(Object value, Object context) {
        zd2.class.cast(value);
    }
}
