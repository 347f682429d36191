/*
 * Encoder that TypedFactory.registerMappings registers for dl2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class o12 implements ValueSink {
    public static final o12 a = new o12();

    @Override
    public final void accept(Object value, Object context) {
        dl2.class.cast(value);
    }
}
