/*
 * Encoder that RefineDictionary.registerMappers registers for SummitMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SummitMessageEncoder implements ValueSink {
    public static final SummitMessageEncoder INSTANCE = new SummitMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SummitMessage.class.cast(value);
    }
}
