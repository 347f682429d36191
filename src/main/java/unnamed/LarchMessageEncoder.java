/*
 * Encoder that RefineDictionary.registerMappers registers for LarchMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LarchMessageEncoder implements ValueSink {
    public static final LarchMessageEncoder INSTANCE = new LarchMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LarchMessage.class.cast(value);
    }
}
