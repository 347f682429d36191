/*
 * Encoder that RefineDictionary.registerMappers registers for ThistleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ThistleMessageEncoder implements ValueSink {
    public static final ThistleMessageEncoder INSTANCE = new ThistleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ThistleMessage.class.cast(value);
    }
}
