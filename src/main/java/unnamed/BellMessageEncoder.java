/*
 * Encoder that RefineDictionary.registerMappers registers for BellMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BellMessageEncoder implements ValueSink {
    public static final BellMessageEncoder INSTANCE = new BellMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BellMessage.class.cast(value);
    }
}
