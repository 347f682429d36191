/*
 * Encoder that RefineDictionary.registerMappers registers for LedgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LedgeMessageEncoder implements ValueSink {
    public static final LedgeMessageEncoder INSTANCE = new LedgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LedgeMessage.class.cast(value);
    }
}
