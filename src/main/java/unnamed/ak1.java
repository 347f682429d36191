/*
 * Encoder that TypedFactory.registerMappings registers for nk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ak1 implements ValueSink {
    public static final ak1 a = new ak1();

    @Override
    public final void accept(Object value, Object context) {
        nk2.class.cast(value);
    }
}
