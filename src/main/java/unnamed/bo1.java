/*
 * Encoder that TypedFactory.registerMappings registers for ra2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class bo1 implements ValueSink {
    public static final bo1 a = new bo1();

    @Override
    public final void accept(Object value, Object context) {
        ra2.class.cast(value);
    }
}
