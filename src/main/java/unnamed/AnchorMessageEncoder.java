/*
 * Encoder that RefineDictionary.registerMappers registers for AnchorMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AnchorMessageEncoder implements ValueSink {
    public static final AnchorMessageEncoder INSTANCE = new AnchorMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AnchorMessage.class.cast(value);
    }
}
