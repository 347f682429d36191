/*
 * Encoder that RefineDictionary.registerMappers registers for EmberMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class EmberMessageEncoder implements ValueSink {
    public static final EmberMessageEncoder INSTANCE = new EmberMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EmberMessage.class.cast(value);
    }
}
