/*
 * Encoder that RefineDictionary.registerMappers registers for EditorInfoSurroundingText. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class EditorInfoSurroundingTextEncoder implements ValueSink {
    public static final EditorInfoSurroundingTextEncoder INSTANCE = new EditorInfoSurroundingTextEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EditorInfoSurroundingText.class.cast(value);
    }
}
