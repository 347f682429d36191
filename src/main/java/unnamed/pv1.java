/*
 * Encoder that TypedFactory.registerMappings registers for rg2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class pv1 implements ValueSink {
    public static final pv1 a = new pv1();

    @Override
    public final void accept(Object value, Object context) {
        rg2.class.cast(value);
    }
}
