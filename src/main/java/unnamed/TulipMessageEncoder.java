/*
 * Encoder that RefineDictionary.registerMappers registers for TulipMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TulipMessageEncoder implements ValueSink {
    public static final TulipMessageEncoder INSTANCE = new TulipMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TulipMessage.class.cast(value);
    }
}
