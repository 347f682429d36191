/*
 * Encoder that RefineDictionary.registerMappers registers for ForgeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ForgeMessageEncoder implements ValueSink {
    public static final ForgeMessageEncoder INSTANCE = new ForgeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ForgeMessage.class.cast(value);
    }
}
