/*
 * Encoder that TypedFactory.registerMappings registers for wd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class xr1 implements ValueSink {
    public static final xr1 a = new xr1();

    @Override
    public final void accept(Object value, Object context) {
        wd2.class.cast(value);
    }
}
