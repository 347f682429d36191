/*
 * Encoder that TypedFactory.registerMappings registers for kf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yt1 implements ValueSink {
    public static final yt1 a = new yt1();

    @Override
    public final void accept(Object value, Object context) {
        kf2.class.cast(value);
    }
}
