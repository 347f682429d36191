/*
 * Encoder that TypedFactory.registerMappings registers for qj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class n02 implements ValueSink {
    public static final n02 a = new n02();

    @Override
    public final void accept(Object value, Object context) {
        qj2.class.cast(value);
    }
}
