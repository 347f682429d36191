/*
 * Encoder that RefineDictionary.registerMappers registers for WillowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class WillowMessageEncoder implements ValueSink {
    public static final WillowMessageEncoder INSTANCE = new WillowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        WillowMessage.class.cast(value);
    }
}
