/*
 * Encoder that RefineDictionary.registerMappers registers for ShoreMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ShoreMessageEncoder implements ValueSink {
    public static final ShoreMessageEncoder INSTANCE = new ShoreMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ShoreMessage.class.cast(value);
    }
}
