/*
 * Encoder that TypedFactory.registerMappings registers for vk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class iy1 implements ValueSink {
    public static final iy1 a = new iy1();

    @Override
    public final void accept(Object value, Object context) {
        vk2.class.cast(value);
    }
}
