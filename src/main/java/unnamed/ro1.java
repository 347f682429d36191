/*
 * Encoder that TypedFactory.registerMappings registers for db2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ro1 implements ValueSink {
    public static final ro1 a = new ro1();

    @Override
    public final void accept(Object value, Object context) {
        db2.class.cast(value);
    }
}
