/*
 * Encoder that RefineDictionary.registerMappers registers for LanternMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LanternMessageEncoder implements ValueSink {
    public static final LanternMessageEncoder INSTANCE = new LanternMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LanternMessage.class.cast(value);
    }
}
