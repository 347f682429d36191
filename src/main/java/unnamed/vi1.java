/*
 * Encoder that TypedFactory.registerMappings registers for lk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class vi1 implements ValueSink {
    public static final vi1 a = new vi1();

    @Override
    public final void accept(Object value, Object context) {
        lk2.class.cast(value);
    }
}
