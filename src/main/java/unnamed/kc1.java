/*
 * Encoder that TypedFactory.registerMappings registers for o51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class kc1 implements ValueSink {
    public static final kc1 a = new kc1();

    @Override
    public final void accept(Object value, Object context) {
        o51.class.cast(value);
    }
}
