/*
 * Encoder that TypedFactory.registerMappings registers for ia2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class in1 implements ValueSink {
    public static final in1 a = new in1();

    @Override
    public final void accept(Object value, Object context) {
        ia2.class.cast(value);
    }
}
