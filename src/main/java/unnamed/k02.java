/*
 * Encoder that TypedFactory.registerMappings registers for ij2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class k02 implements ValueSink {
    public static final k02 a = new k02();

    @Override
    public final void accept(Object value, Object context) {
        ij2.class.cast(value);
    }
}
