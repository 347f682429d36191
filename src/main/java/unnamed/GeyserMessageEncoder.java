/*
 * Encoder that RefineDictionary.registerMappers registers for GeyserMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GeyserMessageEncoder implements ValueSink {
    public static final GeyserMessageEncoder INSTANCE = new GeyserMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GeyserMessage.class.cast(value);
    }
}
