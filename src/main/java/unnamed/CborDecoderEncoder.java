/*
 * Encoder that AppComponents.registerFactories registers for CborDecoder. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class CborDecoderEncoder implements ValueSink {
    public static final CborDecoderEncoder INSTANCE = new CborDecoderEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CborDecoder.class.cast(value);
    }
}
