/*
 * Encoder that TypedFactory.registerMappings registers for wi2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class kz1 implements ValueSink {
    public static final kz1 a = new kz1();

    @Override
    public final void accept(Object value, Object context) {
        wi2.class.cast(value);
    }
}
