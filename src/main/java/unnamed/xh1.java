/*
 * Encoder that TypedFactory.registerMappings registers for e52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class xh1 implements ValueSink {
    public static final xh1 a = new xh1();

    @Override
    public final void accept(Object value, Object context) {
        e52.class.cast(value);
    }
}
