/*
 * Encoder that RefineDictionary.registerMappers registers for TundraMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TundraMessageEncoder implements ValueSink {
    public static final TundraMessageEncoder INSTANCE = new TundraMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TundraMessage.class.cast(value);
    }
}
