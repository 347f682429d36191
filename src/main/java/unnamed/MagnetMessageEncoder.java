/*
 * Encoder that RefineDictionary.registerMappers registers for MagnetMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MagnetMessageEncoder implements ValueSink {
    public static final MagnetMessageEncoder INSTANCE = new MagnetMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MagnetMessage.class.cast(value);
    }
}
