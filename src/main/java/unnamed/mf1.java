/*
 * Encoder that TypedFactory.registerMappings registers for p32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class mf1 implements ValueSink {
    public static final mf1 a = new mf1();

    @Override
    public final void accept(Object value, Object context) {
        p32.class.cast(value);
    }
}
