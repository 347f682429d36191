/*
 * Encoder that RefineDictionary.registerMappers registers for CoralMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CoralMessageEncoder implements ValueSink {
    public static final CoralMessageEncoder INSTANCE = new CoralMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CoralMessage.class.cast(value);
    }
}
