/*
 * Encoder that RefineDictionary.registerMappers registers for RiverMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RiverMessageEncoder implements ValueSink {
    public static final RiverMessageEncoder INSTANCE = new RiverMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RiverMessage.class.cast(value);
    }
}
