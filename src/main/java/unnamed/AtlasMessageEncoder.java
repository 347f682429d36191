/*
 * Encoder that RefineDictionary.registerMappers registers for AtlasMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AtlasMessageEncoder implements ValueSink {
    public static final AtlasMessageEncoder INSTANCE = new AtlasMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AtlasMessage.class.cast(value);
    }
}
