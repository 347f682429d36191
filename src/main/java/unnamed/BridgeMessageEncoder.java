/*
 * Encoder that RefineDictionary.registerMappers registers for BridgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BridgeMessageEncoder implements ValueSink {
    public static final BridgeMessageEncoder INSTANCE = new BridgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BridgeMessage.class.cast(value);
    }
}
