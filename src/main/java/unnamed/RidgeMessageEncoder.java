/*
 * Encoder that RefineDictionary.registerMappers registers for RidgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RidgeMessageEncoder implements ValueSink {
    public static final RidgeMessageEncoder INSTANCE = new RidgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RidgeMessage.class.cast(value);
    }
}
