/*
 * Encoder that TypedFactory.registerMappings registers for f61. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ad1 implements ValueSink {
    public static final ad1 a = new ad1();

    @Override
    public final void accept(Object value, Object context) {
        f61.class.cast(value);
    }
}
