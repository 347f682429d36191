/*
 * Encoder that TypedFactory.registerMappings registers for g31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ca1 implements ValueSink {
    public static final ca1 a = new ca1();

    @Override
    public final void accept(Object value, Object context) {
        g31.class.cast(value);
    }
}
