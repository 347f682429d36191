/*
 * Encoder that TypedFactory.registerMappings registers for hd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dr1 implements ValueSink {
    public static final dr1 a = new dr1();

    @Override
    public final void accept(Object value, Object context) {
        hd2.class.cast(value);
    }
}
