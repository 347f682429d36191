/*
 * Encoder that RefineDictionary.registerMappers registers for MistMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MistMessageEncoder implements ValueSink {
    public static final MistMessageEncoder INSTANCE = new MistMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MistMessage.class.cast(value);
    }
}
