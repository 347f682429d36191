/*
 * Encoder that RefineDictionary.registerMappers registers for GladeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GladeMessageEncoder implements ValueSink {
    public static final GladeMessageEncoder INSTANCE = new GladeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GladeMessage.class.cast(value);
    }
}
