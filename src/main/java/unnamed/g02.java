/*
 * Encoder that TypedFactory.registerMappings registers for gj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class g02 implements ValueSink {
    public static final g02 a = new g02();

    @Override
    public final void accept(Object value, Object context) {
        gj2.class.cast(value);
    }
}
