/*
 * Encoder that TypedFactory.registerMappings registers for v22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class se1 implements ValueSink {
    public static final se1 a = new se1();

    @Override
    public final void accept(Object value, Object context) {
        v22.class.cast(value);
    }
}
