/*
 * Encoder that RefineDictionary.registerMappers registers for TrailMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TrailMessageEncoder implements ValueSink {
    public static final TrailMessageEncoder INSTANCE = new TrailMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TrailMessage.class.cast(value);
    }
}
