/*
 * Encoder that TypedFactory.registerMappings registers for a41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sa1 implements ValueSink {
    public static final sa1 a = new sa1();

    @Override
    public final void accept(Object value, Object context) {
        a41.class.cast(value);
    }
}
