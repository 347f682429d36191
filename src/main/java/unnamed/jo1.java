/*
 * Encoder that TypedFactory.registerMappings registers for xa2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class jo1 implements ValueSink {
    public static final jo1 a = new jo1();

    @Override
    public final void accept(Object value, Object context) {
        xa2.class.cast(value);
    }
}
