/*
 * Encoder that TypedFactory.registerMappings registers for u52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class dj1 implements ValueSink {
    public static final dj1 a = new dj1();

    @Override
    public final void accept(Object value, Object context) {
        u52.class.cast(value);
    }
}
