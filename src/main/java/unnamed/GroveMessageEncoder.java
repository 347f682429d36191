/*
 * Encoder that RefineDictionary.registerMappers registers for GroveMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GroveMessageEncoder implements ValueSink {
    public static final GroveMessageEncoder INSTANCE = new GroveMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GroveMessage.class.cast(value);
    }
}
