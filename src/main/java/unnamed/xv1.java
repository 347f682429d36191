/*
 * Encoder that TypedFactory.registerMappings registers for xg2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class xv1 implements ValueSink {
    public static final xv1 a = new xv1();

    @Override
    public final void accept(Object value, Object context) {
        xg2.class.cast(value);
    }
}
