/*
 * Encoder that TypedFactory.registerMappings registers for pb2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dp1 implements ValueSink {
    public static final dp1 a = new dp1();

    @Override
    public final void accept(Object value, Object context) {
        pb2.class.cast(value);
    }
}
