/*
 * Encoder that TypedFactory.registerMappings registers for c01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class m61 implements ValueSink {
    public static final m61 a = new m61();

    @Override
    public final void accept(Object value, Object context) {
        c01.class.cast(value);
    }
}
