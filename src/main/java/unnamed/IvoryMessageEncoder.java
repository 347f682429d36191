/*
 * Encoder that RefineDictionary.registerMappers registers for IvoryMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class IvoryMessageEncoder implements ValueSink {
    public static final IvoryMessageEncoder INSTANCE = new IvoryMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        IvoryMessage.class.cast(value);
    }
}
