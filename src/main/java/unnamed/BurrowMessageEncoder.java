/*
 * Encoder that RefineDictionary.registerMappers registers for BurrowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BurrowMessageEncoder implements ValueSink {
    public static final BurrowMessageEncoder INSTANCE = new BurrowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BurrowMessage.class.cast(value);
    }
}
