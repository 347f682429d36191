/*
 * Encoder that TypedFactory.registerMappings registers for w31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ga1 implements ValueSink {
    public static final ga1 a = new ga1();

    @Override
    public final void accept(Object value, Object context) {
        w31.class.cast(value);
    }
}
