/*
 * Encoder that TypedFactory.registerMappings registers for wj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class x02 implements ValueSink {
    public static final x02 a = new x02();

    @Override
    public final void accept(Object value, Object context) {
        wj2.class.cast(value);
    }
}
