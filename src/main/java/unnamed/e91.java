/*
 * Encoder that TypedFactory.registerMappings registers for i21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class e91 implements ValueSink {
    public static final e91 a = new e91();

    @Override
    public final void accept(Object value, Object context) {
        i21.class.cast(value);
    }
}
