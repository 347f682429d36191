/*
 * Encoder that RefineDictionary.registerMappers registers for BluffMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BluffMessageEncoder implements ValueSink {
    public static final BluffMessageEncoder INSTANCE = new BluffMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BluffMessage.class.cast(value);
    }
}
