/*
 * Encoder that RefineDictionary.registerMappers registers for SlateMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SlateMessageEncoder implements ValueSink {
    public static final SlateMessageEncoder INSTANCE = new SlateMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SlateMessage.class.cast(value);
    }
}
