/*
 * Encoder that TypedFactory.registerMappings registers for fl2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ri1 implements ValueSink {
    public static final ri1 a = new ri1();

    @Override
    public final void accept(Object value, Object context) {
        fl2.class.cast(value);
    }
}
