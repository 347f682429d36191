/*
 * Encoder that RefineDictionary.registerMappers registers for GullMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GullMessageEncoder implements ValueSink {
    public static final GullMessageEncoder INSTANCE = new GullMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GullMessage.class.cast(value);
    }
}
