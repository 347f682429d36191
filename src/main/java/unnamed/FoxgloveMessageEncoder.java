/*
 * Encoder that RefineDictionary.registerMappers registers for FoxgloveMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FoxgloveMessageEncoder implements ValueSink {
    public static final FoxgloveMessageEncoder INSTANCE = new FoxgloveMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FoxgloveMessage.class.cast(value);
    }
}
