/*
 * Encoder that TypedFactory.registerMappings registers for m21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class a91 implements ValueSink {
    public static final a91 a = new a91();

    @Override
    public final void accept(Object value, Object context) {
        m21.class.cast(value);
    }
}
