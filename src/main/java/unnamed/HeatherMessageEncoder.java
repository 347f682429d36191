/*
 * Encoder that RefineDictionary.registerMappers registers for HeatherMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HeatherMessageEncoder implements ValueSink {
    public static final HeatherMessageEncoder INSTANCE = new HeatherMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HeatherMessage.class.cast(value);
    }
}
