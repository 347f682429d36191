/*
 * Encoder that RefineDictionary.registerMappers registers for QuillMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class QuillMessageEncoder implements ValueSink {
    public static final QuillMessageEncoder INSTANCE = new QuillMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QuillMessage.class.cast(value);
    }
}
