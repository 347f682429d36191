/*
 * Encoder that TypedFactory.registerMappings registers for y21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class u91 implements ValueSink {
    public static final u91 a = new u91();

    @Override
    public final void accept(Object value, Object context) {
        y21.class.cast(value);
    }
}
