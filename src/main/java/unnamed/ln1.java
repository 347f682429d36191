/*
 * Encoder that TypedFactory.registerMappings registers for jb2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ln1 implements ValueSink {
    public static final ln1 a = new ln1();

    @Override
    public final void accept(Object value, Object context) {
        jb2.class.cast(value);
    }
}
