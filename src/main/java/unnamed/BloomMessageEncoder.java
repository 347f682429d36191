/*
 * Encoder that RefineDictionary.registerMappers registers for BloomMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BloomMessageEncoder implements ValueSink {
    public static final BloomMessageEncoder INSTANCE = new BloomMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BloomMessage.class.cast(value);
    }
}
