/*
 * Encoder that RefineDictionary.registerMappers registers for GlacierMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GlacierMessageEncoder implements ValueSink {
    public static final GlacierMessageEncoder INSTANCE = new GlacierMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GlacierMessage.class.cast(value);
    }
}
