/*
 * Encoder that RefineDictionary.registerMappers registers for HazelMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HazelMessageEncoder implements ValueSink {
    public static final HazelMessageEncoder INSTANCE = new HazelMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HazelMessage.class.cast(value);
    }
}
