/*
 * Encoder that RefineDictionary.registerMappers registers for CinderMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CinderMessageEncoder implements ValueSink {
    public static final CinderMessageEncoder INSTANCE = new CinderMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CinderMessage.class.cast(value);
    }
}
