/*
 * Encoder that RefineDictionary.registerMappers registers for BladeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BladeMessageEncoder implements ValueSink {
    public static final BladeMessageEncoder INSTANCE = new BladeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BladeMessage.class.cast(value);
    }
}
