/*
 * Encoder that TypedFactory.registerMappings registers for o62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class tj1 implements ValueSink {
    public static final tj1 a = new tj1();

    @Override
    public final void accept(Object value, Object context) {
        o62.class.cast(value);
    }
}
