/*
 * Encoder that AppComponents.registerFactories registers for StreamUtils. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class StreamUtilsEncoder implements ValueSink {
    public static final StreamUtilsEncoder INSTANCE = new StreamUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        StreamUtils.class.cast(value);
    }
}
