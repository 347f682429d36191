/*
 * Encoder that TypedFactory.registerMappings registers for s31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ka1 implements ValueSink {
    public static final ka1 a = new ka1();

    @Override
    public final void accept(Object value, Object context) {
        s31.class.cast(value);
    }
}
