/*
 * Encoder that RefineDictionary.registerMappers registers for RainMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RainMessageEncoder implements ValueSink {
    public static final RainMessageEncoder INSTANCE = new RainMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RainMessage.class.cast(value);
    }
}
