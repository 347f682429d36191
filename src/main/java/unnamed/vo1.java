/*
 * Encoder that TypedFactory.registerMappings registers for gb2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class vo1 implements ValueSink {
    public static final vo1 a = new vo1();

    @Override
    public final void accept(Object value, Object context) {
        gb2.class.cast(value);
    }
}
