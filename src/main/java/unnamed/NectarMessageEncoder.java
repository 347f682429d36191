/*
 * Encoder that RefineDictionary.registerMappers registers for NectarMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class NectarMessageEncoder implements ValueSink {
    public static final NectarMessageEncoder INSTANCE = new NectarMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NectarMessage.class.cast(value);
    }
}
