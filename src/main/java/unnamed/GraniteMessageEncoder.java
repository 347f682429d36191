/*
 * Encoder that RefineDictionary.registerMappers registers for GraniteMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class GraniteMessageEncoder implements ValueSink {
    public static final GraniteMessageEncoder INSTANCE = new GraniteMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GraniteMessage.class.cast(value);
    }
}
