/*
 * Encoder that TypedFactory.registerMappings registers for t32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class qf1 implements ValueSink {
    public static final qf1 a = new qf1();

    @Override
    public final void accept(Object value, Object context) {
        t32.class.cast(value);
    }
}
