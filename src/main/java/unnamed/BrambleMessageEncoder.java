/*
 * Encoder that RefineDictionary.registerMappers registers for BrambleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BrambleMessageEncoder implements ValueSink {
    public static final BrambleMessageEncoder INSTANCE = new BrambleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BrambleMessage.class.cast(value);
    }
}
