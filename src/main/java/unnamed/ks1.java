/*
 * Encoder that TypedFactory.registerMappings registers for ce2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ks1 implements ValueSink {
    public static final ks1 a = new ks1();

    @Override
    public final void accept(Object value, Object context) {
        ce2.class.cast(value);
    }
}
