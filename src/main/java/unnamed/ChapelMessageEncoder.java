/*
 * Encoder that RefineDictionary.registerMappers registers for ChapelMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ChapelMessageEncoder implements ValueSink {
    public static final ChapelMessageEncoder INSTANCE = new ChapelMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ChapelMessage.class.cast(value);
    }
}
