/*
 * Encoder that RefineDictionary.registerMappers registers for WalnutMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class WalnutMessageEncoder implements ValueSink {
    public static final WalnutMessageEncoder INSTANCE = new WalnutMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        WalnutMessage.class.cast(value);
    }
}
